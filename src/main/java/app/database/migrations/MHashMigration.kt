package app.database.migrations

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.cache.keys.CacheKeys

/**
 * [Migration] adding an `mHash` column to the `RemoteFileInfoDatabaseEntity` and `favorites` tables
 * and filling it for the existing rows. The unique index of `RemoteFileInfoDatabaseEntity` is
 * extended by `mHash`.
 *
 * Furthermore the `AutoUploadFolderDatabaseEntity` and `AutoUploadLoadedFileDatabaseEntity` tables are created.
 */
class MHashMigration : Migration(4, 5) {

    /**
     * Computes [CacheKeys] on existing rows and stores them within an `mHash` column.
     *
     * @param tableName the name of the table to migrate
     * @param idColumn the name of the column identifying a row
     */
    private fun computeMHashes(
        database: SupportSQLiteDatabase,
        tableName: String,
        idColumn: String
    ) {
        // The NOT NULL column needs a default so existing rows are accepted; the empty value is
        // replaced just below for every row that is read.
        database.execSQL("ALTER TABLE $tableName ADD COLUMN mHash TEXT NOT NULL DEFAULT ''")
        database.query("SELECT $idColumn, isDirectory, name, contentLength, lastModified FROM $tableName").use { cursor ->
            if (cursor.moveToFirst()) {
                val values = ContentValues()
                do {
                    // Rows are matched by the id column, so every row with the same id gets the
                    // key computed from the last such row read.
                    val id = cursor.getString(cursor.getColumnIndexOrThrow(idColumn))
                    // isDirectory is read as an integer; any positive value counts as a directory.
                    values.put(
                        "mHash",
                        CacheKeys.buildKey(
                            cursor.getInt(cursor.getColumnIndexOrThrow("isDirectory")) > 0,
                            cursor.getString(cursor.getColumnIndexOrThrow("name")),
                            cursor.getLong(cursor.getColumnIndexOrThrow("contentLength")),
                            cursor.getLong(cursor.getColumnIndexOrThrow("lastModified"))
                        )
                    )
                    database.update(
                        tableName,
                        SQLiteDatabase.CONFLICT_NONE,
                        values,
                        "$idColumn = ?",
                        arrayOf(id)
                    )
                } while (cursor.moveToNext())
            }
        }
    }

    /**
     * The old two-column unique index is dropped before the three-column one is built, so rows
     * sharing path and parentId may now coexist if their mHash differs.
     */
    private fun recreateRemoteFileIndex(database: SupportSQLiteDatabase) {
        database.execSQL("DROP INDEX index_RemoteFileInfoDatabaseEntity_path_parentId")
        database.execSQL("CREATE UNIQUE INDEX index_RemoteFileInfoDatabaseEntity_path_parentId_mHash ON RemoteFileInfoDatabaseEntity(path, parentId, mHash)")
    }

    /**
     * mHash must be filled before the index is rebuilt; with the default empty value, duplicate
     * path and parentId pairs would still violate uniqueness.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        computeMHashes(database, "RemoteFileInfoDatabaseEntity", "entityId")
        // favorites is keyed here by evmelixId rather than entityId.
        computeMHashes(database, "favorites", "evmelixId")

        recreateRemoteFileIndex(database)
        // Add the AutoUpload Database Tables
        database.execSQL("CREATE TABLE AutoUploadFolderDatabaseEntity (folderUri TEXT PRIMARY KEY NOT NULL,folderName TEXT NOT NULL,selectionDate INTEGER NOT NULL)")
        database.execSQL("CREATE TABLE AutoUploadLoadedFileDatabaseEntity (uri TEXT PRIMARY KEY NOT NULL,mHash TEXT NOT NULL)")
    }

    companion object
}
