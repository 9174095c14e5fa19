/*
 * Moves schema 4 to 5. It adds an mHash column to RemoteFileInfoDatabaseEntity and favorites and
 * computes it per row from the directory flag, name, size and modification time. It then replaces
 * the remote file index with a unique one that includes mHash and creates the two auto-upload
 * tables. The hashes are filled before the new index is built, so the index is built over computed
 * values, not the empty default.
 */
package com.belnonex.evmelix.db.room.migration

import android.content.ContentValues
import android.database.Cursor

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.belnonex.evmelix.core.utils.hash.FileInfoUtil

class MigrationFromV4ToV5 : Migration(4, 5) {

    override fun migrate(database: SupportSQLiteDatabase) {
        addAndFillMHashColumn(database, "RemoteFileInfoDatabaseEntity", "entityId")
        addAndFillMHashColumn(database, "favorites", "evmelixId")
        updateRemoteFileInfoDatabaseEntityIndex(database)

        database.execSQL("CREATE TABLE AutoUploadFolderDatabaseEntity (folderUri TEXT PRIMARY KEY NOT NULL," +
                "folderName TEXT NOT NULL,selectionDate INTEGER NOT NULL)")
        database.execSQL("CREATE TABLE AutoUploadLoadedFileDatabaseEntity (uri TEXT PRIMARY KEY NOT NULL,mHash TEXT NOT NULL)")
    }

    private fun addAndFillMHashColumn(database: SupportSQLiteDatabase, tableName: String, idFieldName: String) {
        // SQLite needs a default to add a NOT NULL column, so each row holds '' until the loop
        // below overwrites it.
        database.execSQL("ALTER TABLE $tableName ADD COLUMN mHash TEXT NOT NULL DEFAULT ''")
        database.query("SELECT * FROM $tableName").use {
            if (it.moveToFirst()) {
                val values = ContentValues()
                do {
                    val itemId = it.getString(it.getColumnIndex(idFieldName))

                    values.put("mHash", getMHash(it))

                    // The update matches on the table's own id column. The single ContentValues is
                    // reused, with its mHash replaced on every row.
                    database.update(tableName, 0, values, "$idFieldName = ?", arrayOf(itemId))
                } while (it.moveToNext())
            }
        }
    }

    private fun getMHash(it: Cursor): String {
        // Any positive stored integer counts as a directory.
        val isDirectory = it.getInt(it.getColumnIndex("isDirectory")) > 0
        val name = it.getString(it.getColumnIndex("name"))
        val contentLength = it.getLong(it.getColumnIndex("contentLength"))
        val lastModified = it.getLong(it.getColumnIndex("lastModified"))
        return FileInfoUtil.mHash(isDirectory, name, contentLength, lastModified)
    }

    private fun updateRemoteFileInfoDatabaseEntityIndex(database: SupportSQLiteDatabase) {
        database.execSQL("DROP INDEX index_RemoteFileInfoDatabaseEntity_path_parentId")
        // Creating the index fails if two rows share the same path, parentId and mHash.
        database.execSQL("CREATE UNIQUE INDEX index_RemoteFileInfoDatabaseEntity_path_parentId_mHash ON RemoteFileInfoDatabaseEntity(path, parentId, mHash)")
    }
}
