/*
 * Reads a stored long as epoch milliseconds and returns it as a Date, or null when hasLongS
 * reports no value.
 */
package app.factory3

import settings2.AppPreferences
import java.util.Date

class PreferenceBackupDateProvider(
    private val preferenceSettingsManager: AppPreferences
) : DateSupplier {
    override fun now(): Date? =
        preferenceSettingsManager.takeIf { it.hasLongS() }?.getLongS(0L)
            ?.let { Date(it) }
}
