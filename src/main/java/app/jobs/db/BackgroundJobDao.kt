package app.jobs.db

import app.access.DownloadStatusUtils
import app.access.TransferState
import app.limits.SizeLimits
import com.belnonex.evmelix.db.room.entity.background_job.BackgroundJobDatabaseEntity
import com.belnonex.evmelix.db.room.entity.background_job.BackgroundJobProgressDatabaseEntity
import qq.b_2
import qq.i_2
import qq.m_2
import qq.s_2
import qq.z_2

abstract class BackgroundJobDao {

    // Deletes the jobs in batches of the configured size
    fun deleteByIds(ids: List<Long>) =
        s_2.v0(
            ids.chunked(SizeLimits.instance.limit)
        ).m0 { batchIds: List<Long> ->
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
    ) = b_2.w {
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
                    typeId = type.typeId,
                    status = status.code
                )
            )
        }
    }

    abstract fun findJobIdsByTypeIds(
        ids: List<Long>,
        typeIds: List<Int>
    ): z_2<List<Long>>

    protected abstract fun deleteByIdsBatch(ids: List<Long>): b_2

    abstract fun deleteJobsByTypeIds(ids: List<Long>, typeIds: List<Int>): b_2

    abstract fun findJobByTypeIds(ids: List<Long>, typeIds: List<Int>): m_2<List<BackgroundJobDatabaseEntity>>

    abstract fun countJobsByTypeIds(ids: List<Long>, typeIds: List<Int>): z_2<Int>

    abstract fun findJobById(id: Long): m_2<BackgroundJobDatabaseEntity>

    abstract fun updateJobs(jobs: List<BackgroundJobDatabaseEntity>, ids: List<Long>): z_2<Int>

    abstract fun insertJobs(
        jobs: List<BackgroundJobDatabaseEntity>,
        ids: List<Int>
    ): z_2<List<Long>>

    abstract fun countJobs(ids: List<Long>): z_2<Int>

    abstract fun findJobsByTypes(
        ids: List<Long>,
        typeIds: List<Int>
    ): z_2<List<BackgroundJobDatabaseEntity>>

    abstract fun findJobsByIds(
        ids: List<Long>,
        typeIds: List<Int>
    ): z_2<List<BackgroundJobDatabaseEntity>>

    protected abstract fun insertJob(job: BackgroundJobDatabaseEntity): Long

    protected abstract fun insertProgress(progress: BackgroundJobProgressDatabaseEntity)

    abstract fun updateStatus(status: Int, ids: List<Long>, typeIds: List<Int>): b_2

    abstract fun deleteByStatus(status: Int, ids: List<Long>, typeIds: List<Int>): b_2

    abstract fun observeJobsByIds(ids: List<Long>): i_2<List<BackgroundJobDatabaseEntity>>

    abstract fun updateProgress(progress: BackgroundJobProgressDatabaseEntity): b_2

    abstract fun updateJobProgressStatus(jobId: Long, status: Int): b_2
}
