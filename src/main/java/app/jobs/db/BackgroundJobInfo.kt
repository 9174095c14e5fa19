package app.jobs.db

import androidx.room.Embedded
import androidx.room.Relation
import com.belnonex.evmelix.db.room.entity.background_job.BackgroundJobDatabaseEntity
import com.belnonex.evmelix.db.room.entity.background_job.BackgroundJobProgressDatabaseEntity

/**
 * A background job row together with its progress row; the progress row's job_id names the job.
 */
data class BackgroundJobInfo(
    @Relation(
        parentColumn = BackgroundJobProgressDatabaseEntity.FIELD_JOB_ID,
        entityColumn = "id"
    )
    val job: BackgroundJobDatabaseEntity,
    @Embedded
    val progress: BackgroundJobProgressDatabaseEntity
)
