/*
 * Turns a stored background job and its progress row into a FilePickerUploadJobInfo, wrapped in a
 * Single. The job's upload directory path first goes through the EncryptedPathResolver. The info
 * is built only once that Single emits, so a failure in resolving the path fails the whole result.
 */
package app.di.factories2

import android.net.Uri
import app.access.DownloadStatusUtils
import app.access.TransferState
import app.job.factory.EncryptedPathResolver
import app.jobs.db.BackgroundJobInfo
import app.lifecycle2.Transformer
import app.upload.jobs.TimedItem
import app.upload.picker.FilePickerUploadJobInfo
import app.util3.PathUtils
import io.reactivex.rxjava3.core.Single

class UploadJobMapper(
    private val transformation: EncryptedPathResolver
) : Transformer<BackgroundJobInfo, Single<TimedItem>> {
    override fun transform(from: BackgroundJobInfo): Single<TimedItem> {
        val job = from.job
        val progress = from.progress


        return transformation.transform(job.uploadDirPath)
            .map { correctedPath ->
                FilePickerUploadJobInfo(
                    jobId = job.id,
                    progressId = progress.id,
                    status = progress.statusId.toStatus(),
                    type = progress.typeId.toType(),
                    length = job.length,
                    uri = Uri.parse(job.uri),
                    fileName = Uri.decode(PathUtils.getName(job.uri)),
                    uploadDirPath = correctedPath
                )
            }
    }

    private fun Int.toStatus() = TransferState.fromCode(this)
    private fun Int.toType() = DownloadStatusUtils.fromCode(this)
}
