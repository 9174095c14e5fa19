/*
 * Download task whose isRetryable answers false for every throwable, so no failure is treated as
 * worth retrying.
 */
package app.download

import android.content.Context
import app.files.BaseDownloadTask
import app.model.FileInfo2

class NonRetryingUploadJob(context: Context, file: FileInfo2, destinationPath: String,
                                    downloadManager: BaseDownloadTask) : DownloadTask(context, file, destinationPath, downloadManager) {
    override fun isRetryable(throwable: Throwable): Boolean { return false }
}
