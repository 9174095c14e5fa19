package app.jobs.db

import app.access.DownloadStatusUtils
import app.access.TransferState
import app.limits.SizeLimits
import com.belnonex.evmelix.db.room.entity.background_job.BackgroundJobDatabaseEntity
import com.belnonex.evmelix.db.room.entity.background_job.BackgroundJobProgressDatabaseEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

abstract class BackgroundJobDao {

    // Deletes the jobs in batches of the configured size
    fun deleteByIds(ids: List<Long>) =
        Observable.fromIterable(
            ids.chunked(SizeLimits.maxLength())
        ).flatMapCompletable { batchIds: List<Long> ->
            deleteByIdsBatch(batchIds)
        }

    /**
     * Passing an empty id list leaves the filter to type ids alone, as far as the query defines
     * it.
     */
    fun deleteByTypeIds(typeIds: List<Int>) =
        deleteJobsByTypeIds(emptyList(), typeIds)

    fun insertProgressForJobs(
        jobs: List<BackgroundJobDatabaseEntity>,
        type: DownloadStatusUtils,
        status: TransferState
    ) = Completable.fromAction {
        insertProgressEntities(jobs, type, status)
    }

    protected open fun insertProgressEntities(
        jobs: List<BackgroundJobDatabaseEntity>,
        type: DownloadStatusUtils,
        status: TransferState
    ) {
        // Each job is inserted before its progress row so the progress row can refer to an
        // existing job; every progress row gets the same type and status.
        jobs.forEach { job ->
            insertJob(job)
            // The progress row references the job's own id, not the value returned by the insert
            insertProgress(
                BackgroundJobProgressDatabaseEntity(
                    jobId = job.id,
                    typeId = type.code,
                    statusId = status.code
                )
            )
        }
    }

    abstract fun findJobIdsByTypeIds(
        ids: List<Long>,
        typeIds: List<Int>
    ): Single<List<Long>>

    protected abstract fun deleteByIdsBatch(ids: List<Long>): Completable

    abstract fun deleteJobsByTypeIds(ids: List<Long>, typeIds: List<Int>): Completable

    abstract fun findJobByTypeIds(ids: List<Long>, typeIds: List<Int>): Maybe<List<BackgroundJobDatabaseEntity>>

    abstract fun countJobsByTypeIds(ids: List<Long>, typeIds: List<Int>): Single<Int>

    abstract fun findJobById(id: Long): Maybe<BackgroundJobDatabaseEntity>

    abstract fun updateJobs(jobs: List<BackgroundJobDatabaseEntity>, ids: List<Long>): Single<Int>

    abstract fun insertJobs(
        jobs: List<BackgroundJobDatabaseEntity>,
        ids: List<Int>
    ): Single<List<Long>>

    abstract fun countJobs(ids: List<Long>): Single<Int>

    abstract fun findJobsByTypes(
        ids: List<Long>,
        typeIds: List<Int>
    ): Single<List<BackgroundJobDatabaseEntity>>

    abstract fun findJobsByIds(
        ids: List<Long>,
        typeIds: List<Int>
    ): Single<List<BackgroundJobDatabaseEntity>>

    protected abstract fun insertJob(job: BackgroundJobDatabaseEntity): Long

    protected abstract fun insertProgress(progress: BackgroundJobProgressDatabaseEntity)

    abstract fun updateStatus(status: Int, ids: List<Long>, typeIds: List<Int>): Completable

    abstract fun deleteByStatus(status: Int, ids: List<Long>, typeIds: List<Int>): Completable

    abstract fun observeJobsByIds(ids: List<Long>): Flowable<List<BackgroundJobDatabaseEntity>>

    abstract fun updateProgress(progress: BackgroundJobProgressDatabaseEntity): Completable

    abstract fun updateJobProgressStatus(jobId: Long, status: Int): Completable
}
