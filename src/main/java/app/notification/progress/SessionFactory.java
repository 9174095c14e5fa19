/*
 * Contract for building a NotificationUpdater from a notification builder, a resolver and a
 * provider binding.
 */
package app.notification.progress;

import app.jobs.Resolver;
import app.modules.ProviderBinding;
import app.notifications2.NotificationBuilder;

public interface SessionFactory {
    NotificationUpdater createSession(NotificationBuilder builder, Resolver resolver, ProviderBinding binding);
}
