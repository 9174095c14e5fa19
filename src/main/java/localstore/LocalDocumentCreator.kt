package localstore

import android.provider.DocumentsContract
import app.documents.DocumentNotifier
import java.io.File
import java.io.IOException

/**
 * Creates a folder or an empty file on the device under the parent document path and gives the
 * new document's id (its path). Written from its caller documents.DocumentCreator.
 */
class LocalDocumentCreator(
    private val notifier: DocumentNotifier
) {

    @Throws(IOException::class)
    fun createDocument(parentDocumentId: String, mimeType: String?, displayName: String): String {
        val file = File(parentDocumentId, displayName)
        val created = if (DocumentsContract.Document.MIME_TYPE_DIR == mimeType) file.mkdirs() else file.createNewFile()
        if (!created) {
            throw IOException("Failed to create ${file.path}")
        }
        notifier.notifyChildrenChanged(parentDocumentId, false)
        return file.path
    }
}
