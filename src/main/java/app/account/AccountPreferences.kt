/*
 * Stores one account id in the app's default SharedPreferences under a key read from string
 * resources, with save, read, presence check and removal. Presence is judged by whether the key
 * exists, so a saved empty string still counts as an account id.
 */
package app.account

import com.belnonex.evmelix.R
import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.annimon.stream.Optional

class AccountPreferences(
    private val context: Context
) {

    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Resolved once on first use, so every call reads and writes the same key.
     */
    private val preferenceKey: String by lazy { resolvePreferenceKey() }

    fun clearAccountId() {

        // apply changes the in-memory preferences at once and writes to disk in the background.
        preferences.edit().remove(preferenceKey).apply()
    }

    val accountId: Optional<String>
        get() = if (hasAccountId()) {
            Optional.of(
                preferences.getString(
                    preferenceKey,
                    ""
                )
            )
        } else {
            Optional.empty()
        }

    fun hasAccountId(): Boolean = preferences.contains(preferenceKey)

    fun saveAccountId(userId: String) = preferences.edit().putString(
        preferenceKey,
        userId
    ).apply()

    private fun getStringResource(id: Int): String = context.getString(id)

    private fun resolvePreferenceKey(): String =
        getStringResource(R.string.preference_settings_modified_timestamp_key3)

}
