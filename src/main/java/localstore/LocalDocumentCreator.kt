package localstore

import android.provider.DocumentsContract
import app.documentprovider.DocumentIdBuilder
import app.documents.DocumentNotifier
import app.storage3.RemoteStorage
import documents.DocumentCreatorApi
import java.io.File
import java.io.IOException

/**
 * Creates an empty file on the device, at the parent document's place under the integration folder
 * (DocumentIdBuilder), and gives the new document's id (its local path); the file is uploaded once
 * written. A folder has nothing to upload later: it is made on the server (the remote creator's
 * create-folder call). A name the folder has (a listed file, as the provider's document query finds
 * it, or a local file not uploaded yet) gives the new document a name of its own, "name (1).ext", as a
 * documents provider names it. Written from its caller documents.DocumentCreator.
 */
class LocalDocumentCreator(
    private val localPath: DocumentIdBuilder,
    private val notifier: DocumentNotifier,
    private val remoteDocumentCreator: DocumentCreatorApi,
    private val cachedRemoteFiles: RemoteStorage
) {

    @Throws(IOException::class)
    fun createDocument(parentDocumentId: String, mimeType: String?, displayName: String): String {
        if (DocumentsContract.Document.MIME_TYPE_DIR == mimeType) {
            return remoteDocumentCreator.createDocument(parentDocumentId, mimeType, displayName)
                ?: throw IOException("Failed to create folder $displayName in $parentDocumentId")
        }
        var file = File(localPath.transform(parentDocumentId), displayName)
        val base = displayName.substringBeforeLast('.')
        var n = 0
        while (file.exists() || cachedRemoteFiles.pathOf(File(parentDocumentId, file.name).path) != null) {
            file = File(file.parentFile, "$base (${++n})${displayName.substring(base.length)}")
        }
        file.parentFile?.mkdirs()
        if (!file.createNewFile()) {
            throw IOException("Failed to create ${file.path}")
        }
        notifier.notifyChildrenChanged(parentDocumentId, false)
        return file.path
    }
}
