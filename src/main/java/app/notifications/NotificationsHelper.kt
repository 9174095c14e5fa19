/*
 * Wraps the platform and compat notification managers behind NotificationHost. Posting is gated on
 * the notifications permission being at least partially granted. A SecurityException thrown while
 * posting is logged and swallowed. Every builder it hands out targets the same channel ID and
 * group, so notifications built from them share one channel and group. The managers are looked up
 * again from the context on each access rather than stored.
 */
package app.notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.service.notification.StatusBarNotification
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.log.Log2
import com.belnonex.evmelix.R
import app.notify.manager.NotificationHost
import factory.Permission
import factory.PermissionsController

class NotificationsHelper(
        private val context: Context,
        private val permissionsController: PermissionsController
) :
        NotificationHost {
    private val compatManager get() = NotificationManagerCompat.from(context)
    private val notificationManager get() = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Catches only SecurityException; any other exception from notify still propagates to the
     * caller.
     */
    private fun safeNotify(manager: NotificationManagerCompat, id: Int, notification: Notification) = try {
        manager.notify(id, notification)
    } catch (e: SecurityException) {
        val tag = NotificationHost::class.java.simpleName
        Log2.debug(tag, "Failed to show notification")
    }


    override fun cancel(id: Int) {
        compatManager.cancel(id)
    }

    override fun notify(notification: Notification, id: Int) {

        // Without the permission, the call silently does nothing, and nothing is logged.
        if (permissionsController.isPartiallyOrFullyGranted(Permission.SHOW_NOTIFICATIONS))
            safeNotify(compatManager, id, notification)

    }

    override fun cancelAll() {
        val emptyNotification = NotificationChannelCompat
                .Builder("EVMELIX_MAIN_CHANNEL", NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(context.getString(R.string.bgService_run))
                .setShowBadge(false)
                .build()
        compatManager.createNotificationChannel(emptyNotification)
    }

    override fun getActiveNotifications2(): Array<out StatusBarNotification> {
        // Uses the platform manager directly to list the currently shown notifications.
        return notificationManager.activeNotifications
    }

    override fun getCompatSession(): NotificationCompat.Builder {
        // The builder is marked ongoing and alert-once, so updates posted under the same ID do not
        // re-alert.
        return NotificationCompat.Builder(context, "EVMELIX_MAIN_CHANNEL")
                .setGroup("GROUP")
                .setSmallIcon(R.drawable.ic_notification_small_icon)
                .setOngoing(true)
                .setOnlyAlertOnce(true)

    }

    override fun clearCache() {
        // Removes every notification this app has posted through the compat manager.
        compatManager.cancelAll()
    }

    override fun getSessionToken(): NotificationCompat.Builder {
        // The same channel and group as getCompatSession, but without the ongoing or alert-once
        // flags.
        return NotificationCompat.Builder(context, "EVMELIX_MAIN_CHANNEL")
                .setGroup("GROUP")
                .setSmallIcon(R.drawable.ic_notification_small_icon)
    }
}
