/*
 * Stores the last account id in the plain default shared preferences and a license key in an
 * encrypted wrapper over those same preferences. Keys come from string resources and are resolved
 * lazily on first use. Writes use apply, so later reads see them in memory while the disk write
 * finishes asynchronously.
 */
package com.belnonex.evmelix.settings

import android.content.Context
import android.content.SharedPreferences

import androidx.annotation.StringRes
import androidx.preference.PreferenceManager

import com.belnonex.evmelix.R
import com.belnonex.evmelix.core.oauth.settings.SecureEncryptor
import com.belnonex.evmelix.oauth.settings.SecureSharedPreferences
import com.belnonex.evmelix.core.optional.Optional

class SessionIndependentPreferenceSettingManager(
    private val context: Context,
    secureEncryptor: SecureEncryptor,
) {
    private val preference: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    /**
     * Wraps the same default preferences, so secured entries share storage with plain ones.
     */
    private val securedPreference: SharedPreferences = SecureSharedPreferences(preference, secureEncryptor)

    private val lastAccountIdKey: String by lazy {
        getString(R.string.preference_last_account_id)
    }

    private val galleroLicenseKey: String by lazy {
        getString(R.string.preference_gallero_license_key)
    }

    fun hasLastAccountId() = preference.contains(lastAccountIdKey)

    /**
     * Checks contains first, so absent means the key was never saved or was cleared.
     */
    fun getLastAccountId(): Optional<String> = if (hasLastAccountId()) {
        Optional.of(preference.getString(lastAccountIdKey, ""))
    } else {
        Optional.absent()
    }

    fun saveLastAccountId(userId: String) {
        preference.edit()
            .putString(lastAccountIdKey, userId)
            .apply()
    }

    fun clearLastAccountId() {
        preference.edit()
            .remove(lastAccountIdKey)
            .apply()
    }

    fun setGalleroLicenseKey(licenseKey: String) {
        securedPreference.edit().putString(galleroLicenseKey, licenseKey).apply()
    }

    /**
     * A missing key yields the null default, which fromNullable turns into absent.
     */
    fun getGalleroLicenseKey(): Optional<String> = Optional.fromNullable(securedPreference.getString(galleroLicenseKey, null))
    fun hasGalleroLicenseKey(): Boolean = securedPreference.contains(galleroLicenseKey)
    /**
     * Removes only the secured license entry; the last account id is untouched.
     */
    fun removeGalleroLicenseKey() = securedPreference.edit().remove(galleroLicenseKey).apply()

    private fun getString(@StringRes resId: Int) = context.getString(resId)
}
