/*
 * Builds the progress listener for a job: each call asks notificationUpdaterProvider for a new
 * session from the notification builder, resolver and display predicate, and wraps that single
 * session in a CompositeProgressUpdater.
 */
package app.notification.progress

import app.jobs.Resolver
import app.modules.ProviderBinding
import app.notifications2.NotificationBuilder

class ProgressUpdaterFactory(
    private val notificationFactory: NotificationBuilder,
    private val jobProgressBundleFactory: Resolver,
    private val notificationUpdaterProvider: SessionFactory,
    private val shouldDisplayNotificationPredicate: ProviderBinding
) : ListenerHolder {

    override fun listener(): Listener {
        return CompositeProgressUpdater(
            listOf(
                notificationUpdaterProvider.createSession(
                    notificationFactory, jobProgressBundleFactory,
                    shouldDisplayNotificationPredicate)
            )
        )
    }
}
