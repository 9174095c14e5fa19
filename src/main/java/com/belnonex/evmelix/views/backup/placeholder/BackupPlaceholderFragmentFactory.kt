/*
 * Turns each BackupPlaceholderType case into the DialogFragment that displays it. The when is a
 * returned expression over a sealed class, so it must be exhaustive: a new subtype will not
 * compile until it gets a branch here. Only RestoreDeviceBackup and NoBackupSettings carry data,
 * which is forwarded to the fragment's createInstance.
 */
package com.belnonex.evmelix.views.backup.placeholder

import androidx.fragment.app.DialogFragment
import com.belnonex.evmelix.views.backup.placeholder.fragments.RestoreDeviceBackupPlaceholderFragment
import com.belnonex.evmelix.views.backup.placeholder.fragments.UpgradeAccountPlaceholderFragment
import com.belnonex.evmelix.views.backup.placeholder.fragments.no_backup_settings_placeholder.NoBackupSettingsPlaceholderFragment

class BackupPlaceholderFragmentFactory {
    fun createFragment(backupPlaceholderType: BackupPlaceholderType): DialogFragment {
        return when (backupPlaceholderType) {
            is BackupPlaceholderType.UpgradeAccount -> UpgradeAccountPlaceholderFragment()
            is BackupPlaceholderType.RestoreDeviceBackup -> RestoreDeviceBackupPlaceholderFragment.createInstance(backupPlaceholderType.backupInformation)
            is BackupPlaceholderType.NoBackupSettings -> NoBackupSettingsPlaceholderFragment.createInstance(backupPlaceholderType.showNegativeView)
        }
    }
}
