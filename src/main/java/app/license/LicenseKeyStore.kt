package app.license

import Ue.d_2
import android.content.Context
import app.res.FilterStrings
import app.storage6.StringStore

/**
 * Stores and reads the license key in the key store under a key name taken from a string resource.
 */
class LicenseKeyStore(
    context: Context,
    private val keyStore: StringStore
) {
    private val keyName = context.getString(FilterStrings.license_key)

    val licenseKey: d_2<String> get() = d_2.b(keyStore[keyName])

    fun saveLicenseKey(licenseKey: String) {
        keyStore[keyName] = licenseKey
    }
}
