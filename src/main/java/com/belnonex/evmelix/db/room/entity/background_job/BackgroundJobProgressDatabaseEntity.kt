/*
 * Room row for one progress entry of a background job. It holds that job's id along with plain
 * integer type and status codes. Room generates the row's own id on insert while it stays 0.
 */
package com.belnonex.evmelix.db.room.entity.background_job

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = BackgroundJobProgressDatabaseEntity.TABLE_NAME)
data class BackgroundJobProgressDatabaseEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    @ColumnInfo(name = FIELD_JOB_ID)
    val jobId: Long,
    @ColumnInfo(name = FIELD_TYPE_ID)
    val typeId: Int,
    @ColumnInfo(name = FIELD_STATUS_ID)
    val statusId: Int,
) {
    companion object {
        const val TABLE_NAME = "background_job_progress"
        const val FIELD_ID = "id"
        const val FIELD_JOB_ID = "job_id"
        const val FIELD_TYPE_ID = "type_id"
        const val FIELD_STATUS_ID = "status_id"
    }
}
