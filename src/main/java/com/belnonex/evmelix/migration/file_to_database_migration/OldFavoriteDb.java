/*
 * Reads the favorites table of the legacy evmelix.db into RemoteFileDBInfo objects and can drop
 * that table afterwards. The constructor opens one writable handle that readAll and dropTable
 * share, and nothing here closes it. readAll must run before dropTable, because after the drop the
 * query finds no table.
 */
package com.belnonex.evmelix.migration.file_to_database_migration;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belnonex.evmelix.db.dal.RemoteFileDBInfo;

import java.util.ArrayList;
import java.util.List;

public class OldFavoriteDb {

    private static final String TABLE_NAME = "favorites";
    private final SQLiteDatabase db;

    /**
     * Opens the legacy evmelix.db writable, which the drop below needs.
     */
    public OldFavoriteDb(Context context) {
        db = new DatabaseUtil().getDatabase(context, "evmelix.db");
    }

    public List<RemoteFileDBInfo> readAll() {
        Cursor cursor = db.query(TABLE_NAME,
                null,
                null,
                null,
                null,
                null,
                null);
        List<RemoteFileDBInfo> result = new ArrayList<>();
        // An empty table makes moveToFirst return false, so the result is an empty list. Column
        // indices are looked up once before the loop, and each named column must exist, because
        // getColumnIndex returns -1 for a missing one.
        if (cursor.moveToFirst()) {
            int contentLengthIndex = cursor.getColumnIndex("contentLength");
            int creationTimeIndex = cursor.getColumnIndex("creationTime");
            int decodedNameIndex = cursor.getColumnIndex("decodedName");
            int evmeLixIdIndex = cursor.getColumnIndex("evmelixId");
            int isDirectoryIndex = cursor.getColumnIndex("isDirectory");
            int isHiddenIndex = cursor.getColumnIndex("isHidden");
            int isReadOnlyIndex = cursor.getColumnIndex("isReadOnly");
            int lastModifiedIndex = cursor.getColumnIndex("lastModified");
            int nameIndex = cursor.getColumnIndex("name");
            int pathIndex = cursor.getColumnIndex("path");
            int mHashIndex = cursor.getColumnIndex("mHash");
            do {
                // The read-only column is read twice, once as is and once negated, so a stored 1
                // yields true then false; the eleventh and twelfth arguments are always false and
                // null.
                result.add(new RemoteFileDBInfo(
                        cursor.getString(evmeLixIdIndex),
                        cursor.getString(pathIndex),
                        cursor.getString(nameIndex),
                        getBoolean(cursor.getInt(isDirectoryIndex)),
                        cursor.getLong(lastModifiedIndex),
                        cursor.getLong(creationTimeIndex),
                        cursor.getLong(contentLengthIndex),
                        getBoolean(cursor.getInt(isHiddenIndex)),
                        getBoolean(cursor.getInt(isReadOnlyIndex)),
                        !getBoolean(cursor.getInt(isReadOnlyIndex)),
                        false,
                        null,
                        cursor.getString(decodedNameIndex),
                        cursor.getString(mHashIndex)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return result;
    }

    public void dropTable() {
        // The table must exist: a plain DROP TABLE throws SQLException when it does not.
        String sqlQuery = "DROP TABLE " + TABLE_NAME;
        db.execSQL(sqlQuery);
    }

    /**
     * Any positive stored value counts as true, while 0 and negatives give false, so 2 maps to
     * true.
     */
    private boolean getBoolean(int value) {
        return value > 0;
    }
}
