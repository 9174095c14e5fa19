/*
 * Closed set of placeholder kinds; the factory reads backupInformation and showNegativeView from
 * the two subclasses that carry data.
 */
package com.belnonex.evmelix.views.backup.placeholder

import com.syvera.backup_details.BackupInformation

sealed class BackupPlaceholderType {
    class UpgradeAccount: BackupPlaceholderType()
    class RestoreDeviceBackup(val backupInformation: BackupInformation): BackupPlaceholderType()
    class NoBackupSettings(val showNegativeView: Boolean): BackupPlaceholderType()
}
