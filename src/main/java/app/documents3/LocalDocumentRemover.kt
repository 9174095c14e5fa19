/*
 * Treats the document id as a file path and deletes it only when it is an existing regular file,
 * then notifies the change whether or not anything was deleted.
 */
package app.documents3

import app.documents.DocumentNotifier
import java.io.File
import util.CollectionUtils2

class LocalDocumentRemover(
    private val notifier: DocumentNotifier
) : FileSink {

    override fun write(documentId: String) {
        val file = File(documentId)
        if (file.exists() && file.isFile) {
            file.delete()
        }
        notifier.notifyDocumentsChanged(
            documentIds = CollectionUtils2.singletonList(documentId)
        )
    }

}
