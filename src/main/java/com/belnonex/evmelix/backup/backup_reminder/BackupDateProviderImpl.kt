/*
 * Reads the last successful backup timestamp from preference settings and turns it into a Date.
 */
package com.belnonex.evmelix.backup.backup_reminder

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager
import java.util.Date

class BackupDateProviderImpl(
    private val preferenceSettingsManager: PreferenceSettingsManager
) : BackupDateProvider {

    override fun getLastSuccessfulBackupDate(): Date? {
        // With no stored value the result is null, not a Date built from the 0L fallback.
        val lastSuccessfulBackupTimestamp = if (preferenceSettingsManager.hasLastSuccessfulBackupDate()) {
            preferenceSettingsManager.getLastSuccessfulBackupDate(0L)
        } else {
            null
        }
        return lastSuccessfulBackupTimestamp?.let { Date(it) }
    }
}
