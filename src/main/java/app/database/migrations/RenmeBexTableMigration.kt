/*
 * Moves the schema from version 13 to 14 by creating RenmeBexDatabaseEntity, keyed by path, if it
 * doesn't already exist.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class RenmeBexTableMigration : Migration(13, 14) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `RenmeBexDatabaseEntity` (`path` TEXT NOT NULL, PRIMARY KEY(`path`))")
    }
}
