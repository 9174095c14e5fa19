/*
 * Room row pairing an auto-uploaded file URI, which is the primary key, with an mHash string. Each
 * URI gets one row.
 */
package com.belnonex.evmelix.db.room.entity.auto_upload

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = AutoUploadLoadedFileDatabaseEntity.TABLE_NAME)
class AutoUploadLoadedFileDatabaseEntity(
    @PrimaryKey
    val uri: String,
    val mHash: String
) {
    companion object {
        const val TABLE_NAME = "AutoUploadLoadedFileDatabaseEntity"
    }
}
