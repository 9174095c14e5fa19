/*
 * Room row describing one background job: a source uri, an optional parent uri, an upload
 * directory path and a length. Column names are kept as constants for reuse in queries.
 */
package com.belnonex.evmelix.db.room.entity.background_job

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = BackgroundJobDatabaseEntity.TABLE_NAME)
data class BackgroundJobDatabaseEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    @ColumnInfo(name = FIELD_URI)
    val uri: String,
    @ColumnInfo(name = FIELD_PARENT_ID)
    val parentUri: String?,
    @ColumnInfo(name = FIELD_UPLOAD_DIR_PATH)
    val uploadDirPath: String,
    @ColumnInfo(name = FIELD_LENGTH)
    val length: Long
) {
    companion object {
        const val TABLE_NAME = "background_job"
        const val FIELD_ID = "id"
        const val FIELD_URI = "uri"
        /**
         * The parentUri property is stored in the parent_uri column.
         */
        const val FIELD_PARENT_ID = "parent_uri"
        const val FIELD_LENGTH = "length"
        const val FIELD_UPLOAD_DIR_PATH = "upload_dir_path"
    }
}
