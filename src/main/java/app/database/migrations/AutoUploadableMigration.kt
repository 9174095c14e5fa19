/*
 * Moves the schema from version 5 to 6 by adding a non-null isAutoUploadable flag, with every
 * existing folder row set to 1.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AutoUploadableMigration : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE AutoUploadFolderDatabaseEntity ADD COLUMN isAutoUploadable INTEGER NOT NULL DEFAULT(1)")
    }
}
