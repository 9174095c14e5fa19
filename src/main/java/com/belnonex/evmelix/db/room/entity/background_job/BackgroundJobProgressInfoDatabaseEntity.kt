/*
 * Room row holding an offset for one target file path within one job. The primary key combines
 * job_id and target_file_path, so each job has at most one row per path. A second insert for the
 * same pair conflicts with the existing row.
 */
package com.belnonex.evmelix.db.room.entity.background_job

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = BackgroundJobProgressInfoDatabaseEntity.TABLE_NAME,
    primaryKeys = [BackgroundJobProgressInfoDatabaseEntity.FIELD_JOB_ID, BackgroundJobProgressInfoDatabaseEntity.FIELD_TARGET_FILE_PATH]
)
data class BackgroundJobProgressInfoDatabaseEntity(
    @ColumnInfo(name = FIELD_TARGET_FILE_PATH)
    val targetPath: String,
    @ColumnInfo(name = FIELD_JOB_ID)
    val jobId: Long,
    @ColumnInfo(name = FIELD_OFFSET)
    val offset: Long,
) {
    companion object {
        const val TABLE_NAME = "background_job_progress_info"
        const val FIELD_TARGET_FILE_PATH = "target_file_path"
        const val FIELD_JOB_ID = "job_id"
        const val FIELD_OFFSET = "offset"
    }
}
