/*
 * Handles the cancel action from the manual backup failure notification by dismissing that
 * notification and cancelling periodic backups; any other action returns false and changes
 * nothing.
 */
package app.backup3

import app.backup.notification.BackupErrorNotifier
import app.backup.scheduling.BackupScheduler

internal class CancelBackupNotificationHandler(
    private val backupScheduler: BackupScheduler,
    private val manualBackupFailedNotification: BackupErrorNotifier
) : ActionHandler {

    override fun handle(action: String): Boolean {
        val handled = "CANCEL_BACKUP_NOTIFICATION_ACTION" == action
        if (handled) {
            manualBackupFailedNotification.cancelNotification()
            backupScheduler.cancelPeriodic()
        }
        return handled
    }
}
