/*
 * Turns the user's consent to back up without Wi-Fi into a scheduled backup: getPermission
 * supplies the action string this handler answers to, and onGranted is the step the base class
 * runs for it.
 */
package app.backup3

import android.content.Context
import app.backup.scheduling.BackupScheduler
import app.backup6.NetworkType
import app.builder.RequestBuilderProvider
import availability.NetworkAvailability

internal class BackupWifiApproveAction(
    context: Context,
    messageBuilderFactory: RequestBuilderProvider,
    networkAvailability: NetworkAvailability,
    private val backupScheduler: BackupScheduler
) : AbstractActionHandler(context, messageBuilderFactory, networkAvailability) {

    override fun getPermission(): String =
        "BACKUP_WITH_NO_WIFI_APPROVE_ACTION"

    override fun onGranted() {
        // Unlike RegularBackupRepeatAction, which schedules with WIFI, this one-time backup may
        // also run over cellular.
        backupScheduler.scheduleOneTimeBackup(NetworkType.WIFI_AND_CELLULAR, false)
    }
}
