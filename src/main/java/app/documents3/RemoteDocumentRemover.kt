/*
 * Queues remote documents for batched deletion. Each write loads the document's FileInfo2 and
 * refuses it when the predicate reports that it needs encrypted keys. Otherwise the item is
 * enqueued on a debounced queue. The subscription made at construction receives debounced lists
 * and, only with full access, starts one delete command per list.
 */
package app.documents3

import access.restriction.RestrictionSet
import app.clipboard.delete.PresenterContract
import app.filepicker2.DebouncedOperationQueue
import app.log.Log2
import app.model.FileInfo2
import app.result.Result
import app.remote.api.RemoteResourceService
import app.storage.predicates.EncryptedDirectoryPredicate
import app.tasks.NoOpTaskListener

class RemoteDocumentRemover(
    private val localFileInfoSource: RemoteResourceService,
    private val documentIsNotSafeToDeletePredicate: EncryptedDirectoryPredicate,
    private val deleteCommandFactory: PresenterContract,
    private val accessManager: RestrictionSet
) : FileSink {

    private val deleteRelay: DebouncedOperationQueue<FileInfo2> =
        DebouncedOperationQueue()

    private val subscription = deleteRelay.debouncedStream.subscribe(
        { fileItems ->
            try {
                if (accessManager.hasFullAccess()) {
                    deleteCommandFactory.create(fileItems as List<*>, NoOpTaskListener.INSTANCE).start()
                }
            } catch (e: Exception) {
                // Batch failures stop here, so callers of write only see load and encryption
                // errors.
                Log2.warnWithException("Failed to run batch", e)
            }
        }, { }
    )

    override fun write(documentId: String) {
        val fileInfo = loadFileInfo(documentId)
        if (documentIsNotSafeToDeletePredicate.requiresEncryptedKeys(fileInfo)) {
            throw IllegalStateException("Contains encrypted file")
        }
        deleteRelay.enqueue(fileInfo)
    }

    private fun loadFileInfo(documentId: String): FileInfo2 {
        // Blocks the calling thread until the lookup emits, and the casts fail if the result value
        // is not a FileInfo2.
        val fileInfo: FileInfo2 = (localFileInfoSource.getThumbnail(documentId).blockingGet() as Result<*>).getValue() as FileInfo2
        return fileInfo
    }

}
