/*
 * Moves the schema from version 11 to 12 by adding a nullable parentEntityId text column to two
 * tables; existing rows get null.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class ParentEntityIdMigration : Migration(11, 12) {
    private fun addParentEntityIdColumn(database: SupportSQLiteDatabase, tableName: String) {
        database.execSQL("ALTER TABLE $tableName ADD COLUMN parentEntityId TEXT")
    }
    override fun migrate(database: SupportSQLiteDatabase) {
        addParentEntityIdColumn(database, "RemoteFileInfoDatabaseEntity")
        addParentEntityIdColumn(database, "favorites")
    }
}
