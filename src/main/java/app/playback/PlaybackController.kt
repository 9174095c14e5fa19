package app.playback

import android.net.Uri
import android.provider.DocumentsContract
import app.config.MediaStoreUriResolver
import app.documentfile.DocumentFileContract
import app.domain.repository.AutoUploadSourceFolder
import app.files.sync.FileListPresenter
import app.upload.jobs.CameraUploadBackgroundJobTemplate
import app.upload.jobs.UploadTemplateMapper
import java.io.File

/**
 * Resolves each triggered media URI to its document, keeps those that lie directly in a folder
 * chosen for automatic upload, and maps them to upload jobs. Unresolvable URIs are logged and
 * skipped. Blocks while the folders are read.
 */
class PlaybackController(
    private val mediaStoreUriResolver: MediaStoreUriResolver,
    private val uploadTemplateMapper: UploadTemplateMapper,
    private val fileListPresenter: FileListPresenter
) : PlaybackRepository {

    override fun transform(uris: List<Uri>): List<CameraUploadBackgroundJobTemplate> {
        val folders = fileListPresenter.observeCount().blockingGet().filter { it.isAutoUploadable }
        if (folders.isEmpty()) return emptyList()
        return uris
            .mapNotNull { ResultUnwrapper.unwrap(mediaStoreUriResolver.transform(it), TAG) }
            .filter { document -> folders.any { folder -> isInFolder(document, folder) } }
            .map(uploadTemplateMapper::transform)
    }

    /**
     * A tree folder's document id is "volume:relative/path"; the file's directory must end with
     * that relative path.
     */
    private fun isInFolder(document: DocumentFileContract, folder: AutoUploadSourceFolder): Boolean {
        val filePath = document.uriFields.path ?: return false
        val relativePath = runCatching { DocumentsContract.getTreeDocumentId(folder.toUri()) }
            .getOrNull()?.substringAfter(':')?.trim('/') ?: return false
        val directory = File(filePath).parent ?: return false
        return relativePath.isNotEmpty() && directory.trimEnd('/').endsWith("/$relativePath")
    }

    private companion object {
        const val TAG = "PlaybackController"
    }
}
