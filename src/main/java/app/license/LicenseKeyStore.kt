/*
 * Stores and reads one license key in a StringStore, under an entry name taken from string
 * resources.
 */
package app.license

import android.content.Context
import app.res.FilterStrings
import app.result.Result
import app.storage6.StringStore

class LicenseKeyStore(
    context: Context,
    private val keyStore: StringStore
) {
    private val keyName = context.getString(FilterStrings.license_key)

    /**
     * Queries the store again on each read.
     */
    val licenseKey: Result<String> get() = Result.ofNullable(keyStore.get(keyName))

    fun saveLicenseKey(licenseKey: String) {
        keyStore.put(keyName, licenseKey)
    }
}
