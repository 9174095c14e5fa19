package app.jobs.db

import com.belnonex.evmelix.db.room.entity.background_job.BackgroundJobDatabaseEntity
import com.belnonex.evmelix.db.room.entity.background_job.BackgroundJobProgressDatabaseEntity

/**
 * A background_job_progress row with the background_job row its job_id points at, as
 * BackgroundJobProgressDao reads them together.
 */
data class BackgroundJobWithProgress(
    val job: BackgroundJobDatabaseEntity,
    val progress: BackgroundJobProgressDatabaseEntity
)
