/*
 * Shows the backup reminder as a system notification. It loads the title and text strings, builds
 * the notification with BackupNotificationFactory, and then runs a display action under a fixed
 * id.
 */
package com.belnonex.evmelix.backup.backup_reminder

import android.content.Context
import com.belnonex.evmelix.R
import com.belnonex.evmelix.core.notification.DisplayNotificationActionFactory
import com.belnonex.evmelix.utils.notifications.BackupNotificationFactory
import com.belnonex.evmelix.utils.notifications.BackupNotificationObserver
import javax.inject.Inject

class BackupRemindCallbackImpl @Inject constructor(
    private val context: Context,
    private val displayNotificationActionFactory: DisplayNotificationActionFactory
) : BackupRemindCallback {

    // region Interface methods
    override fun showBackupReminder(daysFromLastBackup: Int) {
        // Both texts come from string resources, so they follow the device locale.
        val message = context.getString(R.string.backup_reminder_notification_title)
        val description = context.getString(R.string.backup_reminder_notification_text)
        val notification = BackupNotificationFactory.createBackupReminderNotification(
            context,
            message,
            description
        )
        // Every reminder is displayed under the same BACKUP_REMINDER_NOTIFICATION_ID, so all
        // reminders share one notification id.
        displayNotificationActionFactory.create(
            context,
            notification,
            BackupNotificationObserver.BACKUP_REMINDER_NOTIFICATION_ID
        ).execute()
    }
    // endregion
}
