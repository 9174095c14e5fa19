/*
 * Holds a notification builder, a Resolver and a progress Listener together, with no logic of its
 * own.
 */
package app.upload.worker

import app.jobs.Resolver
import app.notification.progress.Listener
import app.notifications2.NotificationBuilder

class JobNotificationComponents(
    val notificationFactory: NotificationBuilder,
    val jobProgressBundleFactory: Resolver,
    val progressUpdater: Listener
)
