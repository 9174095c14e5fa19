/*
 * Removes a document by id, routing it by the integration-path predicate: ids under that path go
 * to the local remover, all others to the remote one. Any exception from either remover is logged
 * and rethrown as a FileNotFoundException naming the id.
 */
package app.documents3

import app.log.Log2
import app.storage.predicates.IntegrationPathPredicate
import java.io.FileNotFoundException

class DocumentRemovalRouter(
    private val localStorageDocIdPredicate: IntegrationPathPredicate,
    private val remoteDocumentRemover: RemoteDocumentRemover,
    private val localDocumentRemover: LocalDocumentRemover
) : FileSink {

    @Throws(FileNotFoundException::class)
    override fun write(documentId: String) {
        try {
            if (localStorageDocIdPredicate.isUnderIntegrationPath(documentId)) {
                localDocumentRemover.write(documentId)
            } else {
                remoteDocumentRemover.write(documentId)
            }
        } catch (ex: Exception) {
            val errorMessage = "Failed to remove document $documentId"
            Log2.warnWithException(errorMessage, ex)
            // Only the message is carried over; the original exception's cause and stack survive
            // only in the log.
            throw FileNotFoundException(errorMessage)
        }
    }
}
