/*
 * Dispatches a stored BackgroundJobInfo by its progress type code. Camera uploads become a
 * CameraUploadBackgroundJobInfo wrapped in an already-completed Single. The two file picker upload
 * types are handed to the injected UploadJobMapper, and any other type throws.
 */
package app.upload.jobs

import android.net.Uri
import app.access.DownloadStatusUtils
import app.access.TransferState
import app.di.factories2.UploadJobMapper
import app.jobs.db.BackgroundJobInfo
import app.lifecycle2.Transformer
import io.reactivex.rxjava3.core.Single

class CameraUploadJobMapper(
    private val filePickerJobInfoTransformation: UploadJobMapper
) :
    Transformer<BackgroundJobInfo, Single<*>> {
    /**
     * The result is typed Single<*>, so a caller must know which branch produced it before casting
     * the emitted value.
     */
    override fun transform(from: BackgroundJobInfo): Single<*> {
        val type = typeFromId(from.progress.typeId)
        when (type) {
            DownloadStatusUtils.CAMERA_UPLOAD -> return Single.just(
                from.toJobInfo()
            )
            // Both file picker variants share one delegate, so the Single they return comes
            // entirely from UploadJobMapper.
            DownloadStatusUtils.FILE_PICKER_UPLOAD_WITH_AUTONAME,
            DownloadStatusUtils.FILE_PICKER_FOLDER_UPLOAD -> return filePickerJobInfoTransformation.transform(from)
            else -> throw Exception("transform ${type.name} is not implemented")
        }
    }

    /**
     * Copies job and progress rows into the info object, decoding status and type from their
     * integer codes; a null parentUri string stays null instead of being parsed.
     */
    private fun BackgroundJobInfo.toJobInfo() = with(this) {
        CameraUploadBackgroundJobInfo(
            jobId = job.id,
            progressId = progress.id,
            status = statusFromId(progress.statusId),
            type = typeFromId(progress.typeId),
            uri = Uri.parse(job.uri),
            parentUri = job.parentUri?.let { Uri.parse(it) },
            uploadDirPath = job.uploadDirPath,
            length = job.length
        )
    }

    private fun statusFromId(statusId: Int) = TransferState.fromCode(statusId)

    private fun typeFromId(typeId: Int) = DownloadStatusUtils.fromCode(typeId)
}
