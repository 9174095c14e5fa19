/*
 * Shows an error notification with actions when a backup fails, and removes it on request. onError
 * does nothing unless invoking isAuthorized returns true. Otherwise it picks a message from the
 * error's type and posts it under NotificationIds.BACKUP_ERROR, which cancelNotification clears.
 */
package app.backup.notification

import android.content.Context
import app.backup2.ResourceIds
import app.contract.AppComponent
import app.notify.manager.NotificationHost
import com.belnonex.evmelix.backup.general.exceptions.NoInternetAvailableBackupException

class BackupErrorNotifier(
        private val context: Context,
        private val notificationFactory: BackupNotificationFactory,
        private val notificationManager: NotificationHost,
        private val isAuthorized: AppComponent) {

    fun onError(error: Throwable) {
        if (!(isAuthorized() as Boolean)) {
            return
        }
        showNotification(getErrorMessage(error))
    }

    fun cancelNotification() {
        notificationManager.cancel(NotificationIds.BACKUP_ERROR)
    }

    private fun showNotification(message: String) {
        val notification = notificationFactory.createErrorWithActions(message)
        notificationManager.notify(notification, NotificationIds.BACKUP_ERROR)
    }

    private fun getErrorMessage(e: Throwable): String {
        // A NoInternetAvailableBackupException gets the no-internet text, and any other throwable
        // gets the generic error text.
        return context.getString(
                if (e is NoInternetAvailableBackupException) ResourceIds.noInternetError else ResourceIds.genericError)
    }
}
