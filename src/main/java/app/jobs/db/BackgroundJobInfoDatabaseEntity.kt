/*
 * Pairs a job row with its progress row in one immutable value, with data-class equality and copy.
 */
package app.jobs.db

import com.belnonex.evmelix.db.room.entity.background_job.BackgroundJobDatabaseEntity
import com.belnonex.evmelix.db.room.entity.background_job.BackgroundJobProgressDatabaseEntity

data class BackgroundJobInfoDatabaseEntity(
    val job: BackgroundJobDatabaseEntity,
    val progress: BackgroundJobProgressDatabaseEntity
)
