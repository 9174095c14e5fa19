package localstore

import android.provider.DocumentsContract
import app.documentprovider.DocumentIdBuilder
import app.documents.DocumentNotifier
import java.io.File
import java.io.IOException

/**
 * Creates a folder or an empty file on the device, at the parent document's place under the
 * integration folder (DocumentIdBuilder), and gives the new document's id (its local path). Written
 * from its caller documents.DocumentCreator.
 */
class LocalDocumentCreator(
    private val localPath: DocumentIdBuilder,
    private val notifier: DocumentNotifier
) {

    @Throws(IOException::class)
    fun createDocument(parentDocumentId: String, mimeType: String?, displayName: String): String {
        val file = File(localPath.transform(parentDocumentId), displayName)
        file.parentFile?.mkdirs()
        val created = if (DocumentsContract.Document.MIME_TYPE_DIR == mimeType) file.mkdirs() else file.createNewFile()
        if (!created) {
            throw IOException("Failed to create ${file.path}")
        }
        notifier.notifyChildrenChanged(parentDocumentId, false)
        return file.path
    }
}
