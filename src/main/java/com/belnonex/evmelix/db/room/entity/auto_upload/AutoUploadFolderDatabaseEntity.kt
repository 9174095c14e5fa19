/*
 * Room row for a folder picked for auto-upload. It is keyed by the folder URI string, so the same
 * folder maps to one row.
 */
package com.belnonex.evmelix.db.room.entity.auto_upload

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = AutoUploadFolderDatabaseEntity.TABLE_NAME)
data class AutoUploadFolderDatabaseEntity(
    @PrimaryKey
    val folderUri: String,
    val folderName: String,
    val selectionDate: Long,
    @ColumnInfo(name = IS_AUTO_UPLOADABLE_PROPERTY)
    val isAutoUploadable: Boolean = true
) {
    companion object {
        const val TABLE_NAME = "AutoUploadFolderDatabaseEntity"
        /**
         * isAutoUploadable defaults to true, and its column name is held here so queries can reuse
         * it.
         */
        const val IS_AUTO_UPLOADABLE_PROPERTY = "isAutoUploadable"
    }
}
