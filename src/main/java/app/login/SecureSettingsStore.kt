/*
 * Stores string settings in the app's default shared preferences through SecureSharedPreferences,
 * which is given the supplied CipherWrapper. put writes a key with apply, and get reads the same
 * key back.
 */
package app.login

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.storage6.StringStore
import com.belnonex.evmelix.oauth.settings.SecureSharedPreferences
import crypto.cipher.CipherWrapper

internal class SecureSettingsStore(
    context: Context,
    secureEncryptor: CipherWrapper,
) : StringStore {
    private val defaultPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    private val securePreferences: SharedPreferences = SecureSharedPreferences(defaultPreferences, secureEncryptor)

    override fun put(
        keyId: String,
        value: String?,
    )  = securePreferences.edit().putString(keyId, value).apply()

    /**
     * Because the default is null, a key that was never stored reads back as null.
     */
    override fun get(keyId: String): String?  = securePreferences.getString(keyId, null)
}
