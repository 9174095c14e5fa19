/*
 * Adapts the backup notification poster contract to a NotificationHost, forwarding each call to
 * `notify` with the model first and the id second.
 */
package app.background2

import android.app.Notification
import app.notify.manager.NotificationHost

class NotificationPoster(
    private val notificationManager: NotificationHost
) : app.backup2.NotificationPoster {

    override fun postNotification(
        id: Int,
        model: Notification
    ) = notificationManager.notify(model, id)

    override fun cancelNotification(
        id: Int,
        model: Notification
    ) = notificationManager.notify(model, id)
}
