package io.gallero.sdk.util

import android.database.Cursor

/**
 * Cursor helpers.
 */
object CursorUtil {
    /** Closes the cursor, ignoring any exception the close throws. */
    @JvmStatic
    fun closeQuietly(cursor: Cursor?) {
        try {
            cursor?.close()
        } catch (e: Exception) {
        }
    }
}
