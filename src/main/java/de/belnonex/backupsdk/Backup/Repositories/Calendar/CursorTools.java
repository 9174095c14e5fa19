/*
 * Static helpers for the calendar repository: a check for whether a provider exists, and column
 * reads that return a fallback for an absent column.
 */
package de.belnonex.backupsdk.Backup.Repositories.Calendar;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

class CursorTools {

    static boolean isMissingProvider(ContentResolver resolver, Uri uri) {
        // A client is acquired only to learn whether any provider serves the URI, then released at
        // once.
        ContentProviderClient provider = resolver.acquireContentProviderClient(uri);
        if (provider != null) {
            provider.release();
        }
        return (provider == null);
    }

    static String getString(Cursor cursor, String name) {
        int column = getColumnIndex(cursor, name);
        return (column == -1) ? null : cursor.getString(column);
    }
    static long getLong(Cursor cursor, String name) {
        int column = getColumnIndex(cursor, name);
        // With the -1 fallback, a missing column and a stored -1 look the same to callers.
        return (column == -1) ? -1 : cursor.getLong(column);
    }

    private static int getColumnIndex(Cursor cursor, String name) {
        return (name == null) ? -1 : cursor.getColumnIndex(name);
    }
}
