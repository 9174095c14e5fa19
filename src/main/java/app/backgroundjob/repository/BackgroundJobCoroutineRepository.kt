/*
 * Turns the Rx calls of two job repositories into suspend functions, so coroutine callers get
 * plain values instead of Single or Completable. Most calls go to the SyncRepository instance.
 * Only cancelCameraUploadJobs reaches the SyncQueries instance. getJobsByTypes is the one
 * non-suspending member: it hands back the Flowable unchanged so callers can keep observing it. No
 * state is held between calls, and each call builds and awaits its own Rx source.
 */
package app.backgroundjob.repository

import app.access.DownloadStatusUtils
import app.access.TransferState
import app.jobs.db.BackgroundJobInfo
import app.upload.jobs.TimedItem
import app.util3.awaitCompletable
import app.util3.awaitSingle
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.Dispatchers

/**
 * Suspending facade over the Rx repositories. Every call awaits its Single or Completable with
 * Dispatchers.IO passed in.
 */
class BackgroundJobCoroutineRepository(
    private val backgroundJobInfoRepository: SyncRepository,
    private val cameraUploadBackgroundJobInfoRepository: SyncQueries
) : SyncOperations {

    override fun getJobsByTypes(types: List<DownloadStatusUtils>): Flowable<Int> =
        backgroundJobInfoRepository.getJobsByTypes(types)

    override suspend fun insertJobInfo(jobInfo: TimedItem, status: TransferState) {
        backgroundJobInfoRepository.insertJobInfo(
            jobInfo,
            status
        ).awaitCompletable(Dispatchers.IO)
    }

    override suspend fun getJobsOfType(type: DownloadStatusUtils): Int {
        // Wraps the single type in a one-element list and reuses getCameraUploadJobs, so both
        // methods give the same count for the same type.
        val jobs = getCameraUploadJobs(listOf(type))
        return jobs
    }

    suspend fun getCameraUploadJobs(types: List<DownloadStatusUtils>): Int {
        // getJobCount takes only the first value of the DAO's observed stream (firstOrError), so
        // this is a one-time snapshot rather than the live stream that getJobsByTypes returns.
        return backgroundJobInfoRepository
            .getJobCount(types)
            .awaitSingle(Dispatchers.IO)
    }

    override suspend fun countJobsByStatusesAndTypes(
        statuses: List<TransferState>,
        types: List<DownloadStatusUtils>
    ): List<Int> {

        return backgroundJobInfoRepository
            .countJobsByStatusesAndTypes(
                statuses, types
            )
            .awaitSingle(Dispatchers.IO)
    }

    /**
     * Routes through getJobsWithStatuses (the DAO's read by statuses and types).
     */
    override suspend fun getJobsByStatusesAndTypes(
        statuses: List<TransferState>,
        types: List<DownloadStatusUtils>
    ): List<BackgroundJobInfo> {
        return backgroundJobInfoRepository
            .getJobsWithStatuses(
                statuses,
                types
            )
            .awaitSingle(Dispatchers.IO)
    }

    override suspend fun getQueuedOrPausedJobs(types: List<DownloadStatusUtils>): List<BackgroundJobInfo> {
        return backgroundJobInfoRepository
            .getQueuedOrPausedJobs(types)
            .awaitSingle(Dispatchers.IO)
    }

    override suspend fun getJobs(types: List<DownloadStatusUtils>): TimedItem? {
        // The upstream Single turns both "no queued or paused job" and any read or mapping error
        // into an empty Result, so no error reaches this call. getOrNull is where that empty case
        // ends up as a missing item.
        return backgroundJobInfoRepository
            .getQueuedOrPausedJobsOrEmpty(types)
            .awaitSingle(Dispatchers.IO)
            .getOrNull()
    }

    override suspend fun cancelJobs(types: List<DownloadStatusUtils>) {
        // The effect is to pass CANCELED as the new status and IN_QUEUE, IN_PROGRESS and PAUSED as
        // the statuses to change, for the given types.
        backgroundJobInfoRepository
            .cancelActiveJobs(types)
            .awaitCompletable(Dispatchers.IO)
    }

    override suspend fun cancelCameraUploadJobs() {
        // This is the only call routed to the camera-upload data source. Its deleteCanceledJobs
        // passes CANCELED, the CAMERA_UPLOAD type and the queued, in-progress and paused statuses
        // to the DAO's deleteByStatus.
        cameraUploadBackgroundJobInfoRepository
            .deleteCanceledJobs()
            .awaitCompletable(Dispatchers.IO)
    }

    override suspend fun deleteJobs(types: List<DownloadStatusUtils>) {
        // getFailedJobs on the query repository is a delete. It passes FAILED's id and the type
        // ids to deleteJobsByTypeIds, so only failed jobs of these types are targeted.
        backgroundJobInfoRepository
            .getFailedJobs(types)
            .awaitCompletable(Dispatchers.IO)
    }

    override suspend fun resetJobs(types: List<DownloadStatusUtils>) {
        // Moves FAILED jobs of these types back to IN_QUEUE, where the queued-or-paused reads can
        // pick them up again.
        backgroundJobInfoRepository
            .resetFailedJobs(types)
            .awaitCompletable(Dispatchers.IO)
    }
}
