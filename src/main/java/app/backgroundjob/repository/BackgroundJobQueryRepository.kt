/*
 * Turns job requests into BackgroundJobDao calls by mapping each TransferState to its id and each
 * DownloadStatusUtils to its typeId. The DAO's Rx types are passed on to the coroutine facade.
 * Several methods fix the status set themselves: reads use IN_QUEUE and PAUSED, cancelling uses
 * queued, in-progress and paused, and deleting or resetting uses FAILED. One read maps the first
 * matching row to a domain item through CameraUploadJobMapper. It folds both "nothing found" and
 * any error into an empty Result. Nothing is stored beyond the two constructor dependencies.
 */
package app.backgroundjob.repository

import app.access.DownloadStatusUtils
import app.access.TransferState
import app.jobs.db.BackgroundJobDao
import app.jobs.db.BackgroundJobInfo
import app.upload.jobs.CameraUploadJobMapper
import app.upload.jobs.TimedItem
import com.belnonex.evmelix.db.room.entity.background_job.BackgroundJobProgressDatabaseEntity
import app.result.Result
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Flowable

class BackgroundJobQueryRepository(
    private val dao: BackgroundJobDao,
    private val databaseEntityToDomainEntityTransformation: CameraUploadJobMapper
) : SyncRepository {

    /**
     * Although named as a read, this builds a delete limited to FAILED status and the given types.
     */
    override fun getFailedJobs(types: List<DownloadStatusUtils>): Completable {
        return dao.deleteJobsByTypeIds(
            listOf(TransferState.FAILED.id),
            types.map { it.typeId }
        )
    }

    override fun getJobsByTypes(types: List<DownloadStatusUtils>): Flowable<Int> {
        return dao.observeJobsByIds(types.map { it.typeId })
    }

    /**
     * Writes the item's progress row (startTime carries the progress id, endTime the job id).
     * The status is saved as its numeric id.
     */
    override fun insertJobInfo(jobInfo: TimedItem, status: TransferState): Completable {
        return dao.updateProgress(
            BackgroundJobProgressDatabaseEntity(
                id = jobInfo.startTime,
                jobId = jobInfo.endTime,
                typeId = jobInfo.type.typeId,
                statusId = status.id
            )
        )
    }

    override fun getJobCount(types: List<DownloadStatusUtils>): Single<Int> {
        // firstOrError takes the first emission of the observed stream and stops, which turns the
        // live Flowable into a one-shot Single. It errors if the stream completes without
        // emitting.
        return dao.observeJobsByIds(types.map { it.typeId }).firstOrError()
    }

    override fun getJobsByStatusesAndTypes(statuses: List<TransferState>, types: List<DownloadStatusUtils>): Single<List<BackgroundJobInfo>> {
        return dao.getAllByStatusAndType(
            statuses.map { it.id },
            types.map { it.typeId }
        )
    }

    override fun getQueuedOrPausedJobs(types: List<DownloadStatusUtils>): Single<List<BackgroundJobInfo>> {
        // Same DAO query as getJobsByStatusesAndTypes, with the status list fixed to IN_QUEUE and
        // PAUSED.
        return dao.getAllByStatusAndType(listOf(TransferState.IN_QUEUE.id, TransferState.PAUSED.id), types.map { it.typeId })
    }

    override fun countJobsByStatusesAndTypes(statuses: List<TransferState>, types: List<DownloadStatusUtils>): Single<List<Int>> {
        // The result is the list of matching ids narrowed to Int, not one total. Long.toInt keeps
        // only the low 32 bits, so an id of 4294967297 becomes 1.
        return dao.getJobIdsByStatusAndType(statuses.map { it.id }, types.map { it.typeId }).map { ids -> ids.map { it.toInt() } }
    }

    override fun cancelActiveJobs(types: List<DownloadStatusUtils>): Completable {
        return dao.updateStatus(
            TransferState.CANCELED.id,
            listOf(TransferState.IN_QUEUE.id, TransferState.IN_PROGRESS.id, TransferState.PAUSED.id),
            types.map { it.typeId })
    }

    override fun getQueuedOrPausedJobsOrEmpty(types: List<DownloadStatusUtils>): Single<Result<TimedItem>> {
        // The first matching row is mapped, and toSingle fails with NoSuchElementException when no
        // row matched. onErrorReturn then turns that failure, and any DAO, mapper or cast error,
        // into an empty Result. For example, with only FAILED jobs stored, callers get the empty
        // Result rather than an error.
        return dao.getFirstByStatusAndType(
            listOf(TransferState.IN_QUEUE.id, TransferState.PAUSED.id),
            types.map { it.typeId }
        )
            .flatMapSingle { databaseEntityToDomainEntityTransformation.transform(it) }
            .toSingle()
            .map(JobInfoToResultMapper::toResult)
            .onErrorReturn(::defaultResultOnError)
    }

    /**
     * The jobs of the given statuses and types, as getJobsByStatusesAndTypes reads them.
     */
    override fun getJobsWithStatuses(statuses: List<TransferState>, types: List<DownloadStatusUtils>): Single<List<BackgroundJobInfo>> {
        return dao.getAllByStatusAndType(statuses.map { it.id }, types.map { it.typeId })
    }

    override fun deleteJobsByTypes(types: List<DownloadStatusUtils>): Completable {
        // Passes only type ids, so jobs of these types are targeted whatever their status.
        return dao.deleteByTypeIds(types.map { it.typeId })
    }

    override fun resetFailedJobs(types: List<DownloadStatusUtils>): Completable {
        // FAILED is the only status moved; jobs in any other status keep it.
        return dao.updateStatus(
            TransferState.IN_QUEUE.id,
            listOf(TransferState.FAILED.id),
            types.map { it.typeId }
        )
    }

    private object JobInfoToResultMapper {
        /**
         * The cast is unchecked: a mapper result that is not a TimedItem throws ClassCastException
         * inside map. Because map runs before onErrorReturn, that still ends as an empty Result.
         */
        fun toResult(jobInfo: Any?) = Result.success(jobInfo as TimedItem)
    }

    /**
     * The throwable is dropped; every error gives the same empty Result.
     */
    private fun defaultResultOnError(ex: Throwable) = Result.empty<TimedItem>()
}
