/*
 * Queues, reads back, requeues and cancels file-picker upload jobs through BackgroundJobDao, and
 * subscribes every operation on the IO scheduler. A template is converted to a database entity and
 * inserted together with a progress row. That row's type records whether it is a file or a folder
 * upload, and its status starts as in queue. Reading maps the job and its progress back through
 * CameraUploadJobMapper and wraps the outcome in a Result.
 */
package app.di.factories2

import app.result.Result
import app.access.DownloadStatusUtils
import app.access.TransferState
import app.jobs.db.BackgroundJobDao
import app.upload.jobs.CameraUploadJobMapper
import app.upload.jobs.TimedItem
import com.belnonex.evmelix.db.room.entity.background_job.BackgroundJobDatabaseEntity
import app.jobs.db.BackgroundJobInfo
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class UploadJobRepository(
    private val dao: BackgroundJobDao,
    private val databaseEntityToDomainEntityTransformation: CameraUploadJobMapper
) {
    /**
     * Wraps a found item as a successful Result for observeJob.
     */
    object SuccessMapper : Function<TimedItem, Result<TimedItem>> {
        override fun apply(it: TimedItem): Result<TimedItem> {
            return Result.success(it)
        }
    }

    /**
     * Any error in observeJob's chain becomes an empty Result, so subscribers never receive
     * onError.
     */
    private fun emptyResult(it: Throwable) = Result.empty<TimedItem>()

    /**
     * parentUri stays null when absent; isDirectory is not stored on the entity but picks the
     * progress type in enqueue.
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

    fun enqueue(jobTemplate: FilePickerUploadBackgroundJobTemplate): Completable = Single.just(jobTemplate)
        .map { it.toEntity() }
        .flatMapCompletable { entity ->
            dao.insertProgressForJobs(
                listOf(entity),
                if (jobTemplate.isDirectory) DownloadStatusUtils.FILE_PICKER_FOLDER_UPLOAD else DownloadStatusUtils.FILE_PICKER_UPLOAD_WITH_AUTONAME,
                TransferState.IN_QUEUE
            )
        }
        .subscribeOn(Schedulers.io())

    fun observeJob(id: Long) = dao.getByJobId(id)
        .flatMapSingle { databaseEntityToDomainEntityTransformation.transform(BackgroundJobInfo(it.job, it.progress)).map { item -> item as TimedItem } }
        .toSingle()
        .map(SuccessMapper)
        .onErrorReturn(::emptyResult)
        .subscribeOn(Schedulers.io())

    fun requeueJob(id: Long): Completable {
        return dao.updateJobProgressStatus(id, TransferState.IN_QUEUE.code)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Passes the canceled code, both file-picker upload type codes and the queued, in-progress and
     * paused status codes to deleteByStatus, so other upload types and jobs in other statuses are
     * not selected.
     */
    fun cancelActiveJobs(): Completable {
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
            .subscribeOn(Schedulers.io())
    }
}
