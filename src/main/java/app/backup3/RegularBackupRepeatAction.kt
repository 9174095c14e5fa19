/*
 * Repeats a regular backup when its action arrives, choosing by current connectivity. With no
 * connection it shows a failure toast, with mobile data only it posts a notification asking
 * approval, and with Wi-Fi it schedules a backup limited to Wi-Fi. The snackbar builder goes to
 * the base class, and a separate builder serves the bottom toast.
 */
package app.backup3

import android.content.Context
import app.backup.notification.BackupNotificationFactory
import app.backup.notification.NotificationIds
import app.backup.scheduling.BackupScheduler
import app.backup6.NetworkType
import app.backup2.ResourceIds
import app.builder.RequestBuilderProvider
import app.notify.manager.NotificationHost
import availability.NetworkAvailability

internal class RegularBackupRepeatAction(
    context: Context,
    snackBarMessageBuilderFactory: RequestBuilderProvider,
    networkAvailability: NetworkAvailability,
    private val backupScheduler: BackupScheduler,
    private val wifiAvailability: NetworkAvailability,
    private val mobileInternetAvailability: NetworkAvailability,
    private val bottomToastMessageBuilderFactory: RequestBuilderProvider,
    private val backupNotificationFactory: BackupNotificationFactory,
    private val notificationManager: NotificationHost
) : AbstractActionHandler(context, snackBarMessageBuilderFactory, networkAvailability) {

    /**
     * Checks only the Wi-Fi and mobile sources; the base class's networkAvailability is not
     * consulted by handle.
     */
    private fun hasAnyConnection() = wifiAvailability.isAvailable() || mobileInternetAvailability.isAvailable()

    private fun isMobileOnly() = !wifiAvailability.isAvailable() && mobileInternetAvailability.isAvailable()

    override fun handle(action: String): Boolean {
        // A matching action returns true on every branch, even when only a toast or notification
        // results.
        val isHandled = permission == action
        if (isHandled) {
            when {
                !hasAnyConnection() -> showToast(ResourceIds.operation_failed)
                // Order matters: no connection is ruled out first, so this only separates
                // mobile-only from Wi-Fi; e.g. Wi-Fi off and mobile on posts NO_WIFI_APPROVAL
                // instead of scheduling.
                isMobileOnly() -> notificationManager.notify(
                    backupNotificationFactory.createNoWifiNotification(),
                    NotificationIds.NO_WIFI_APPROVAL
                )
                else -> onGranted()
            }
        }
        return isHandled
    }

    private fun showToast(resId: Int) {
        // Each call builds a new message; build receives the handle from the base class.
        bottomToastMessageBuilderFactory
            .create()
            .message(resId)
            .build(handle)
            .show()
    }

    override fun getPermission(): String =
        "REGULAR_REPEAT_BACKUP_ACTION"

    override fun onGranted() {
        backupScheduler.scheduleOneTimeBackup(NetworkType.WIFI, false)
    }
}
