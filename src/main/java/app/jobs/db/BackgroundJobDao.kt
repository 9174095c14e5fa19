/*
 * Declares the data-access layer for background jobs and their progress rows, with reactive
 * queries filtered by lists of status ids and type ids. Concrete subclasses supply every abstract
 * query, and this class adds two helpers built on them. The first splits a delete by id into
 * chunks. The second writes each job and then one progress row for it.
 */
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

/**
 * Subclasses must implement the protected insertJob, insertProgress and deleteByIdsBatch, which
 * only the helpers here call.
 */
abstract class BackgroundJobDao {

    // Deletes the jobs in batches of the configured size
    fun deleteByIds(ids: List<Long>) =
        Observable.fromIterable(
            ids.chunked(SizeLimits.maxLength())
        ).flatMapCompletable { batchIds: List<Long> ->
            deleteByIdsBatch(batchIds)
        }

    /**
     * Passes an empty list as the status argument, so only the type ids are supplied; the effect
     * of that empty list depends on the concrete deleteJobsByTypeIds query.
     */
    fun deleteByTypeIds(typeIds: List<Int>) =
        deleteJobsByTypeIds(emptyList(), typeIds)

    /**
     * Nothing is written until the Completable is subscribed, and an exception from any insert
     * ends it with an error.
     */
    fun insertProgressForJobs(
        jobs: List<BackgroundJobDatabaseEntity>,
        type: DownloadStatusUtils,
        status: TransferState
    ) = Completable.fromAction {
        insertProgressEntities(jobs, type, status)
    }

    /**
     * Open so a subclass can wrap the loop, for example in a transaction; an empty jobs list
     * writes nothing.
     */
    protected open fun insertProgressEntities(
        jobs: List<BackgroundJobDatabaseEntity>,
        type: DownloadStatusUtils,
        status: TransferState
    ) {
        // Each job row is inserted before its progress row, and every progress row gets the same
        // type code and status code.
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

    abstract fun getJobIdsByStatusAndType(
        statusIds: List<Number>,
        typeIds: List<Number>
    ): Single<List<Long>>

    /**
     * deleteByIds calls this once per chunk, each holding at most SizeLimits.maxLength() ids; for
     * example, 250 ids with a limit of 100 give calls of 100, 100 and 50.
     */
    protected abstract fun deleteByIdsBatch(ids: List<Number>): Completable

    abstract fun deleteJobsByTypeIds(statusIds: List<Number>, typeIds: List<Number>): Completable

    abstract fun getFirstByStatusAndType(statusIds: List<Number>, typeIds: List<Number>): Maybe<BackgroundJobInfo>

    abstract fun countByStatusAndType(statusIds: List<Number>, typeIds: List<Number>): Single<Int>

    abstract fun getByJobId(jobId: Long): Maybe<BackgroundJobInfo>

    abstract fun getTotalLengthByStatusAndType(statusIds: List<Number>, typeIds: List<Number>): Single<Long>

    abstract fun hasJobsWithStatusAndType(
        statusIds: List<Number>,
        typeIds: List<Number>
    ): Single<Boolean>

    abstract fun existsByType(typeIds: List<Number>): Single<Boolean>

    abstract fun getAllByStatusAndType(
        statusIds: List<Number>,
        typeIds: List<Number>
    ): Single<List<BackgroundJobInfo>>

    abstract fun existsByStatusAndType(
        statusIds: List<Number>,
        typeIds: List<Number>
    ): Single<Boolean>

    /**
     * The Long it returns is not used by insertProgressEntities.
     */
    protected abstract fun insertJob(job: BackgroundJobDatabaseEntity): Long

    protected abstract fun insertProgress(progress: BackgroundJobProgressDatabaseEntity)

    abstract fun updateStatus(status: Int, statusIds: List<Number>, typeIds: List<Number>): Completable

    abstract fun deleteByStatus(status: Int, typeIds: List<Number>, statusIds: List<Number>): Completable

    abstract fun observeJobsByIds(typeIds: List<Number>): Flowable<Int>

    abstract fun updateProgress(progress: BackgroundJobProgressDatabaseEntity): Completable

    abstract fun updateJobProgressStatus(jobId: Long, status: Int): Completable
}
