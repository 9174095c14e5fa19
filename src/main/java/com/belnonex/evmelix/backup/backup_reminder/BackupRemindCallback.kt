package com.belnonex.evmelix.backup.backup_reminder

/**
 * Receives the reminder decision together with the number of days since the last backup.
 */
interface BackupRemindCallback {

    // region Interface methods
    fun showBackupReminder(daysFromLastBackup: Int)
    // endregion
}
