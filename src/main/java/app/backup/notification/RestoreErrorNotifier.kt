/*
 * Posts a restore error notification with repeat and cancel actions, but only when invoking
 * isAuthorized returns true. The message text comes from the error's type.
 */
package app.backup.notification

import android.content.Context
import app.backup2.ResourceIds
import app.contract.AppComponent
import app.notify.manager.NotificationHost
import com.belnonex.evmelix.backup.general.exceptions.NoInternetAvailableBackupException

class RestoreErrorNotifier(
        private val context: Context,
        private val notificationFactory: BackupNotificationFactory,
        private val notificationManager: NotificationHost,
        private val isAuthorized: AppComponent) {

    fun onError(error: Throwable) {
        if (!(isAuthorized() as Boolean)) {
            return
        }
        val notification =
                notificationFactory.createRestoreErrorNotification(getErrorMessage(error))
        // Backup errors use the same NotificationIds.BACKUP_ERROR id, so both notifiers'
        // cancelNotification target the same slot.
        notificationManager.notify(notification, NotificationIds.BACKUP_ERROR)
    }

    fun cancelNotification() {
        notificationManager.cancel(NotificationIds.BACKUP_ERROR)
    }

    private fun getErrorMessage(e: Throwable): String {
        return context.getString(
                if (e is NoInternetAvailableBackupException) ResourceIds.noInternetError else ResourceIds.genericError)
    }
}
