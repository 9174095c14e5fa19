package com.belnonex.evmelix.core.utils;

import android.database.Cursor;

/**
 * Reads the values of the cursor's current row by column name instead of column index. A column
 * the cursor does not have makes the read throw IllegalArgumentException.
 */
public class CursorWrapper {
    private final Cursor cursor;

    public CursorWrapper(Cursor cursor) {
        this.cursor = cursor;
    }

    public String getString(String columnName) {
        return cursor.getString(cursor.getColumnIndexOrThrow(columnName));
    }

    public long getLong(String columnName) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(columnName));
    }
}
