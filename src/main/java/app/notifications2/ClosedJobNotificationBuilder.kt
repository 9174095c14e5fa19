package app.notifications2

import android.content.Context
import app.jobs.notify.PendingIntentFactory
import app.notify.manager.NotificationHost

/**
 * Job notification builder that uses the closed action tag.
 *
 * This class extends [AbstractJobNotificationBuilder] and provides its
 * notification ID, channel ID and action tag.
 *
 */
class ClosedJobNotificationBuilder(
    context: Context,
    notificationManager: NotificationHost,
    pendingIntentFactory: PendingIntentFactory
) : AbstractJobNotificationBuilder(context, notificationManager, pendingIntentFactory) {

    override fun getId(): Int = 8
    override fun getChannelId(): Int = 7
    /**
     * buildGroupNotification passes this tag to createActionIntent, so its intent carries the
     * CLOSED label as the action.
     */
    override val actionTag: String = app.operation.NotificationAction.CLOSED.action
}
