package app.permission2

import android.content.Context
import androidx.preference.PreferenceManager
import factory.Permission

/**
 * Persists and exposes the last-request timestamp of each [Permission] in the default SharedPreferences.
 *
 * Keys follow the pattern `"<permissionName>_request_timestamp"`.
 * A missing entry reads as 0.
 */
class PermissionTimestampStore(context: Context) {

    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Two permissions with the same name share one stored timestamp.
     */
    private fun timestampKey(permission: Permission): String = "${permission.name}_request_timestamp"

    fun getRequestTimestamp(permission: Permission): Long =
        preferences.getLong(timestampKey(permission), 0L)

    fun putRequestTimestamp(permission: Permission, timestamp: Long) =
        preferences.edit().putLong(timestampKey(permission), timestamp).apply()
}
