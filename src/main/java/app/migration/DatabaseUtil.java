/*
 * Opens SQLite databases in the app's database directory and checks whether a named table exists
 * by querying sqlite_master. hasTable looks for the database file first, then opens the database,
 * checks for the table and closes it. openDatabase goes through a helper whose create and upgrade
 * callbacks do nothing, so the schema is read as it already stands on disk.
 */
package app.migration;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseUtil {

    private boolean databaseExists(Context context, String databaseName) {
        return context.getDatabasePath(databaseName).exists();
    }

    SQLiteDatabase openDatabase(Context context, String databaseName) {
        return new OpenHelper(context, databaseName).getWritableDatabase();
    }

    boolean hasTable(Context context, String databaseName, String tableName) {
        // This check must come first, because getWritableDatabase creates the file when it is
        // missing, and the check would then leave an empty database behind.
        if (!databaseExists(context, databaseName)) {
            return false;
        }
        SQLiteDatabase database = openDatabase(context, databaseName);
        try {
            return tableExists(database, tableName);
        } finally {
            // Runs even when the query throws, so the connection opened just for this check never
            // stays open.
            database.close();
        }
    }

    boolean tableExists(SQLiteDatabase database, String table) {
        Cursor cursor = database.rawQuery(
                "SELECT DISTINCT tbl_name FROM sqlite_master WHERE tbl_name = ?",
                new String[]{String.valueOf(table)});

        boolean tableExists;
        try {
            // A null cursor counts as no table. The filter on tbl_name with DISTINCT gives a count
            // of 0 or 1.
            tableExists = cursor != null && cursor.getCount() > 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return tableExists;
    }


    private static class OpenHelper extends SQLiteOpenHelper {

        /**
         * Version handed to SQLiteOpenHelper. A file stored at a lower version goes through
         * onUpgrade, which here changes nothing.
         */
        private static final int DATABASE_VERSION = 7;

        OpenHelper(Context context, String databaseName) {
            super(context, databaseName, null, DATABASE_VERSION);
        }

        /**
         * Left empty, so a newly created file gets no tables.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
