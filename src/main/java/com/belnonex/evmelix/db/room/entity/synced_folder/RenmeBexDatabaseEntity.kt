/*
 * Defines a Room table whose single column, the primary key path, holds one row per distinct path
 * string.
 */
package com.belnonex.evmelix.db.room.entity.synced_folder

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = RenmeBexDatabaseEntity.TABLE_NAME)
data class RenmeBexDatabaseEntity(

    @PrimaryKey
    var path: String

) {
    companion object {
        const val TABLE_NAME = "RenmeBexDatabaseEntity"
    }
}
