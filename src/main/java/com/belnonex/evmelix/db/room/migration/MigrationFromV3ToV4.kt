/*
 * Adds image_width and image_height columns to RemoteFileInfoDatabaseEntity, favorites and
 * ShareLinkDatabaseEntity.
 */
package com.belnonex.evmelix.db.room.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MigrationFromV3ToV4 : Migration(3, 4) {

    override fun migrate(database: SupportSQLiteDatabase) {
        addImageInfoColumns(database, "RemoteFileInfoDatabaseEntity")
        addImageInfoColumns(database, "favorites")
        addImageInfoColumns(database, "ShareLinkDatabaseEntity")
    }

    private fun addImageInfoColumns(database: SupportSQLiteDatabase, tableName: String) {
        // With no NOT NULL or default, existing rows read NULL for both sizes until they are
        // rewritten.
        database.execSQL("ALTER TABLE $tableName ADD COLUMN image_width INTEGER")
        database.execSQL("ALTER TABLE $tableName ADD COLUMN image_height INTEGER")
    }
}
