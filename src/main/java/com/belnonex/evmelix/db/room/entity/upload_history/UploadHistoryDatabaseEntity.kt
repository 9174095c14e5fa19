package com.belnonex.evmelix.db.room.entity.upload_history

import java.util.Date

/**
 * One row of the UploadHistoryFile table: an uploaded file's path, name and upload date. The date
 * is stored as epoch milliseconds (DateConverter).
 */
class UploadHistoryDatabaseEntity(
        val id: Long,
        val path: String,
        val name: String,
        val date: Date
)
