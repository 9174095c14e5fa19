/*
 * Gives the last successful backup time, or null if none.
 */
package com.belnonex.evmelix.backup.backup_reminder

import java.util.Date

interface BackupDateProvider {

    fun getLastSuccessfulBackupDate(): Date?
}
