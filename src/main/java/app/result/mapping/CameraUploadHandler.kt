/*
 * Records finished camera uploads in the upload history. logEntry launches a coroutine on a
 * Main-dispatcher scope and resolves the uploaded file's remote path. If that path lies in an
 * encrypted directory, it swaps in a copy of the file whose path is built from the local path.
 * saveUploadHistory then writes the history entry and calls markDeleted on the remote storage on
 * the IO dispatcher. logStart and logError do nothing.
 */
package app.result.mapping

import app.access.Attributes
import app.autoupload.CameraUploadLoadedFile
import app.autoupload.PlayerStore
import app.encrypt.filter.EncryptedFileFilter
import app.log.Log2
import app.logging.EventLogger
import app.model.FileInfo2
import app.storage3.RemoteStorage
import app.util3.PathUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CameraUploadHandler(
    private val cachedRemoteFileMgr: RemoteStorage,
    private val cameraUploadHistoryRepository: PlayerStore,
    private val encryptedDirectoryPredicate: EncryptedFileFilter,
) : EventLogger {

    private val exceptionHandler = CoroutineExceptionHandler { _, e -> logError(e) }
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later entries, and such
     * failures reach exceptionHandler, which only logs them.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob() + exceptionHandler)

    private fun logError(e: Throwable) {
        Log2.errorWithException(CameraUploadHandler::class.java.simpleName, e)
    }

    private suspend fun saveUploadHistory(localFilePath: String, uploadedFile: FileInfo2) {
        withContext(Dispatchers.IO) {
            cameraUploadHistoryRepository.setCallback(
                CameraUploadLoadedFile(uri = localFilePath, mHash = uploadedFile.contentHash()),
            )
            // This runs after setCallback in the same block, so an exception from setCallback
            // skips it.
            cachedRemoteFileMgr.markDeleted(uploadedFile)
        }
    }

    override fun logEntry(job: Attributes, localFilePath: String, uploadedFile: FileInfo2) {
        scope.launch {
            // A null result falls to the else branch, which keeps uploadedFile unchanged.
            val resolvedDestination = cachedRemoteFileMgr.resolvePath(uploadedFile)
            // Inside an encrypted directory the history entry uses a path derived from the local file.
            if (resolvedDestination != null && encryptedDirectoryPredicate.matches(resolvedDestination)) {
                val pathBasedPlaceholder = uploadedFile.withPath(PathUtils.remotePath(localFilePath))
                saveUploadHistory(localFilePath, pathBasedPlaceholder)
            } else {
                saveUploadHistory(localFilePath, uploadedFile)
            }
        }
    }

    override fun logStart(job: Attributes) {
    }

    override fun logError(job: Attributes, e: Throwable) {
    }
}
