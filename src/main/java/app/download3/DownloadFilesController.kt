/*
 * Decides which remote files to download into a destination folder and which existing destination
 * files they replace. startDownload lists the names already in the destination and runs
 * BatchOperationTask on the clashing files. It then reports a DownloadFilesBundle through
 * OnCompleteListener. The work runs in the activity's lifecycleScope, so the listener is not
 * called if that scope is cancelled first.
 */
package app.download3

import androidx.lifecycle.lifecycleScope
import app.files.ui.UriResolver
import app.model.FileInfo2
import app.tasks2.BatchOperationTask
import android.net.Uri
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import localization.BaseSpyableActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.await
import androidx.documentfile.provider.DocumentFile

class DownloadFilesController(
    private val uploadProviderFactory: UriResolver,
) {

    fun interface OnCompleteListener {

        // -- Public API:

        fun onComplete(bundle: DownloadFilesBundle)

    }

    // -- Private API:

    private fun listRemoteFiles(uri: Uri): Set<String> {
        // Returns the child names of the resolved destination as a set for fast membership checks.
        return uploadProviderFactory.resolve(uri)
            .children
            .map { it as String }
            .toSet()
    }

    // -- Public API:

    fun startDownload(
        activity: BaseSpyableActivity,
        remoteFiles: List<FileInfo2>,
        destinationUri: Uri,
        onComplete: OnCompleteListener,
    ) {
        // If any item is a folder, the name check is skipped and everything is downloaded with
        // nothing marked for overwrite.
        if (remoteFiles.any { it.isFolder }) {
            onComplete.onComplete(
                DownloadFilesBundle(
                    filesForDownload = remoteFiles,
                    filesForOverwrite = listOf(),
                )
            )
            return
        }

        activity.lifecycleScope.launch {
            val remoteFilePaths = withContext(Dispatchers.IO) {
                listRemoteFiles(destinationUri)
            }

            // Files clash by displayName only, against the names found in the destination.
            val intersection = withContext(Dispatchers.Default) {
                remoteFiles
                    .filter { it.displayName in remoteFilePaths }
            }

            if (intersection.isEmpty()) {
                onComplete.onComplete(
                    DownloadFilesBundle(
                        filesForDownload = remoteFiles,
                        filesForOverwrite = listOf(),
                    )
                )
                return@launch
            }

            // Only the clashing files are passed to the task. An empty result becomes an empty
            // list, which excludes every clashing file.
            val copyFileTasks = BatchOperationTask(intersection, activity, null).run()
            val result = (copyFileTasks.defaultIfEmpty(emptyList<FileInfo2>()) as io.reactivex.rxjava3.core.Single<List<FileInfo2>>)
                .await()

            // Example: remote [a, b, c], destination has b and c, and the task returns [c]. Then b
            // is dropped, the download list is [a, c] and c is overwritten.
            val finalFilesForDownload = withContext(Dispatchers.Default) {
                val intersectionWithoutOverwrite = intersection - result.toSet()
                remoteFiles - intersectionWithoutOverwrite.toSet()
            }

            val finalFilesForOverwrite = withContext(Dispatchers.Default) {
                // A null tree document throws IllegalStateException inside the coroutine, and no
                // bundle is reported.
                val destinationFolder = DocumentFile.fromTreeUri(activity, destinationUri)
                    ?: error("Destination file is null")

                // Clashing files chosen by the task whose name no longer exists in the destination
                // are left out of the overwrite list.
                result.mapNotNull { folderFile ->
                    destinationFolder.findFile(folderFile.displayName)
                }
            }

            onComplete.onComplete(
                DownloadFilesBundle(
                    filesForDownload = finalFilesForDownload,
                    filesForOverwrite = finalFilesForOverwrite,
                )
            )
        }
    }

}
