/*
 * Reads the UploadHistoryFile table of the legacy evmelix.db into UploadHistoryFile objects and
 * can drop that table. The constructor opens a writable handle that serves both calls and is left
 * open.
 */
package com.belnonex.evmelix.migration.file_to_database_migration;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belnonex.evmelix.db.dal.UploadHistoryFile;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OldUploadHistoryDb {
    private static final String TABLE_NAME = "UploadHistoryFile";
    private final SQLiteDatabase db;

    public OldUploadHistoryDb(Context context) {
        db = new DatabaseUtil().getDatabase(context, "evmelix.db");
    }

    public List<UploadHistoryFile> readAll() {
        Cursor cursor = db.query(TABLE_NAME,
                null,
                null,
                null,
                null,
                null,
                null);
        List<UploadHistoryFile> result = new ArrayList<>();
        // An empty table returns an empty list. The path, name and date columns must all exist,
        // because a missing one gives index -1.
        if (cursor.moveToFirst()) {
            int pathIndex = cursor.getColumnIndex("path");
            int nameIndex = cursor.getColumnIndex("name");
            int dateIndex = cursor.getColumnIndex("date");
            do {
                result.add(new UploadHistoryFile(
                        cursor.getString(pathIndex),
                        cursor.getString(nameIndex),
                        getDate(cursor.getLong(dateIndex))));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return result;
    }

    private Date getDate(long timestamp) {
        // The stored long is read as milliseconds since the epoch, so 0 becomes the epoch start.
        return new Date(timestamp);
    }

    public void dropTable() {
        // The table must exist; a plain DROP TABLE throws SQLException otherwise.
        String sqlQuery = "DROP TABLE " + TABLE_NAME;
        db.execSQL(sqlQuery);
    }
}
