/*
 * Adds isWritable and isTeamfolder flags to RemoteFileInfoDatabaseEntity and favorites, running
 * the same three statements on each table.
 */
package com.belnonex.evmelix.db.room.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MigrationFromV2ToV3 : Migration(2, 3) {

    override fun migrate(database: SupportSQLiteDatabase) {
        addColumnToDatabase(database, "RemoteFileInfoDatabaseEntity")
        addColumnToDatabase(database, "favorites")
    }

    private fun addColumnToDatabase(database: SupportSQLiteDatabase, tableName: String) {
        database.execSQL("ALTER TABLE $tableName ADD COLUMN isWritable INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE $tableName ADD COLUMN isTeamfolder INTEGER NOT NULL DEFAULT 0")
        // Both flags start at 0 from the default, and a row becomes writable only where its
        // isReadOnly is 0. Both tables must already have isReadOnly.
        database.execSQL("UPDATE $tableName SET isWritable=1 WHERE isReadOnly=0")
    }
}
