package app.di.factories2

import app.result.Result
import app.access.DownloadStatusUtils
import app.access.TransferState
import app.jobs.db.BackgroundJobDao
import app.upload.jobs.CameraUploadJobMapper
import app.upload.jobs.TimedItem
import com.belnonex.evmelix.db.room.entity.background_job.BackgroundJobDatabaseEntity
import tq.h_2
import Nq.a_2
import qq.b_2
import qq.z_2

/**
 * Stores and observes file-picker upload jobs in the background job table.
 */
class UploadJobRepository(
    private val dao: BackgroundJobDao,
    private val databaseEntityToDomainEntityTransformation: CameraUploadJobMapper
) {
    object SuccessMapper : h_2<TimedItem, Result> {
        override fun apply(it: TimedItem): Result {
            return Result.success(it)
        }
    }

    private fun emptyResult(it: Throwable) = Result.empty()

    /**
     * isDirectory is dropped here; it only decides the type code passed alongside the entity.
     */
    private fun FilePickerUploadBackgroundJobTemplate.toEntity(): BackgroundJobDatabaseEntity {
        return BackgroundJobDatabaseEntity(
            id = id,
            uri = uri.toString(),
            parentUri = parentUri?.toString(),
            uploadDirPath = uploadDirPath,
            length = length
        )
    }

    /**
     * Inserts the job with IN_QUEUE status, typed as a folder upload or an auto-named file upload
     * depending on isDirectory.
     */
    fun enqueue(jobTemplate: FilePickerUploadBackgroundJobTemplate): b_2 = z_2.C(jobTemplate)
        .D { it.toEntity() }
        .v { entity ->
            dao.insertProgressForJobs(
                listOf(entity),
                if (jobTemplate.isDirectory) DownloadStatusUtils.FILE_PICKER_FOLDER_UPLOAD else DownloadStatusUtils.FILE_PICKER_UPLOAD_WITH_AUTONAME,
                TransferState.IN_QUEUE
            )
        }
        .H(a_2.d())

    /**
     * Errors while loading or mapping become an empty result instead of ending the stream for
     * observers.
     */
    fun observeJob(id: Long) = dao.findJobById(id)
        .u { databaseEntityToDomainEntityTransformation.transform(it) }
        .R()
        .D(SuccessMapper)
        .H(::emptyResult)
        .O(a_2.d())

    /**
     * Only resets the status code to IN_QUEUE; other progress fields stay as they are.
     */
    fun requeueJob(id: Long): b_2 {
        return dao.updateJobProgressStatus(id, TransferState.IN_QUEUE.code)
            .H(a_2.d())
    }

    /**
     * Removes file-picker jobs that are queued, running or paused, passing CANCELED as the status
     * argument; completed or failed jobs stay.
     */
    fun cancelActiveJobs(): b_2 {
        return dao.deleteByStatus(
            TransferState.CANCELED.code,
            listOf(
                DownloadStatusUtils.FILE_PICKER_UPLOAD_WITH_AUTONAME.code,
                DownloadStatusUtils.FILE_PICKER_FOLDER_UPLOAD.code
            ),
            listOf(
                TransferState.IN_QUEUE.code,
                TransferState.IN_PROGRESS.code,
                TransferState.PAUSED.code
            )
        )
            .H(a_2.d())
    }
}
