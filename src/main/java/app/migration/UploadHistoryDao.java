/*
 * Reads every row of the UploadHistoryFile table in evmelix.db into FileItem objects holding path,
 * name and a Date. It can also drop that table. The database is opened in the constructor and
 * stays open; getUploadHistory closes only its cursor.
 */
package app.migration;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import files.model.FileItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Reads the UploadHistoryFile table of evmelix.db into FileItem objects.
 */
public class UploadHistoryDao {
    private final SQLiteDatabase database;

    public UploadHistoryDao(Context context) {
        // A missing evmelix.db is created empty by DatabaseUtil's helper, not reported.
        this.database = new DatabaseUtil().openDatabase(context, "evmelix.db");
    }

    private Date toDate(long value) {
        // java.util.Date treats the stored long as milliseconds since the epoch.
        return new Date(value);
    }

    public void dropTable() {
        // Has no IF EXISTS, so it raises an error if the table is absent.
        this.database.execSQL("DROP TABLE UploadHistoryFile");
    }

    public List getUploadHistory() {
        Cursor cursor = database.query("UploadHistoryFile", null, null, null,
                null, null, null);

        List<FileItem> uploadHistoryFiles = new ArrayList<>();
        try {

        // An empty table skips the column lookups and yields an empty list.
        if (cursor.moveToFirst()) {
            int pathColumn = cursor.getColumnIndex("path");
            int nameColumn = cursor.getColumnIndex("name");
            int dateColumn = cursor.getColumnIndex("date");

            do {
                FileItem fileItem = new FileItem(
                        cursor.getString(pathColumn),
                        cursor.getString(nameColumn),
                        toDate(cursor.getLong(dateColumn)));

                uploadHistoryFiles.add(fileItem);

            } while (cursor.moveToNext());
        }

        } finally {
            // Closed in finally, so a failing row does not leak the cursor.
            cursor.close();
        }
        return uploadHistoryFiles;
    }
}
