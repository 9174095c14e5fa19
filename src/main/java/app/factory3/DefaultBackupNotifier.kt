/*
 * Posts the backup reminder notification whenever it is invoked as an IntCallback.
 */
package app.factory3

import app.backup.notification.BackupNotificationFactory
import app.backup.notification.NotificationIds
import app.notify.manager.NotificationHost

class DefaultBackupNotifier(
    private val backupNotificationFactory: BackupNotificationFactory,
    private val notificationManager: NotificationHost
) : IntCallback {
    /**
     * count is ignored; each call posts the same notification under the fixed BACKUP_REMINDER id.
     */
    override fun accept(count: Int) {
        notificationManager.notify(
            backupNotificationFactory.createBackupReminderNotification(),
            NotificationIds.BACKUP_REMINDER
        )
    }
}
