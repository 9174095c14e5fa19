/*
 * Moves the schema from version 2 to 3, applying the same column additions and backfill to both
 * tables.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * [Migration] adding `isWritable` and `isTeamfolder` columns to the
 * `RemoteFileInfoDatabaseEntity` and `favorites` tables.
 */
class WritableFlagsMigration : Migration(2, 3) {
    private fun addWritableFlagColumns(database: SupportSQLiteDatabase, tableName: String) {
        database.execSQL("ALTER TABLE $tableName ADD COLUMN isWritable INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE $tableName ADD COLUMN isTeamfolder INTEGER NOT NULL DEFAULT 0")
        // Derives the new flag from the existing one: rows with isReadOnly 0 get isWritable 1,
        // others keep 0. isTeamfolder stays 0 for every row.
        database.execSQL("UPDATE $tableName SET isWritable=1 WHERE isReadOnly=0")
    }
    override fun migrate(database: SupportSQLiteDatabase) {
        addWritableFlagColumns(database, "RemoteFileInfoDatabaseEntity")
        addWritableFlagColumns(database, "favorites")
    }
}
