/*
 * Moves the schema from version 3 to 4 by running the same pair of ALTER TABLE statements against
 * each of three tables in turn.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * [Migration] adding `image_width` and `image_height` columns to the
 * `RemoteFileInfoDatabaseEntity`, `favorites` and `ShareLinkDatabaseEntity` tables.
 */
class ImageSizeMigration : Migration(3, 4) {
    /**
     * Both columns are nullable with no default, so existing rows read null until sizes are
     * written. tableName is interpolated directly into the SQL text.
     */
    private fun addImageSizeColumns(database: SupportSQLiteDatabase, tableName: String) {
        database.execSQL("ALTER TABLE $tableName ADD COLUMN image_width INTEGER")
        database.execSQL("ALTER TABLE $tableName ADD COLUMN image_height INTEGER")
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        addImageSizeColumns(database, "RemoteFileInfoDatabaseEntity")
        addImageSizeColumns(database, "favorites")
        addImageSizeColumns(database, "ShareLinkDatabaseEntity")
    }
}
