/*
 * Checks for and opens SQLite databases in the app's database directory. The Context overload of
 * isTableExists tests that the file exists, opens it through DBHelper, queries sqlite_master and
 * closes it; the SQLiteDatabase overload leaves closing to its caller. getDatabase returns a
 * writable handle that the caller owns.
 */
package com.belnonex.evmelix.migration.file_to_database_migration;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

public class DatabaseUtil {
    boolean isTableExists(Context context, String databaseName, String tableName) {
        // The file check must come first because getWritableDatabase creates an empty database
        // when none exists, which would leave a new file behind after a plain lookup.
        if (!isDatabaseExists(context, databaseName)) {
            return false;
        }
        SQLiteDatabase db = getDatabase(context, databaseName);
        try {
            return isTableExists(db, tableName);
        } finally {
            db.close();
        }
    }

    boolean isTableExists(SQLiteDatabase db, String tableName) {
        boolean result = false;
        Cursor cursor = null;

        String query = "SELECT DISTINCT tbl_name FROM sqlite_master WHERE tbl_name = ?";
        // The name is bound as a parameter, and any row returned means the table exists.
        cursor = db.rawQuery(query, new String[]{tableName});
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    result = true;
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    private boolean isDatabaseExists(Context context, String databaseName) {
        File file = context.getDatabasePath(databaseName);
        return file.exists();
    }

    SQLiteDatabase getDatabase(Context context, String databaseName) {
        return new DBHelper(context, databaseName).getWritableDatabase();
    }

    private static class DBHelper extends SQLiteOpenHelper {

        DBHelper(Context context, String databaseName) {
            // Version 7 with empty onCreate and onUpgrade means opening never changes existing
            // tables; a new or older file is only stamped with version 7.
            super(context, databaseName, null, 7);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

        }
    }
}
