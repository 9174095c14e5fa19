/*
 * Implements SessionFactory by forwarding every call to SessionBuilder.resolveSession, which adds
 * the injected NotificationHost. bind wraps one adapter in a Dagger InstanceFactory, so its
 * provider returns that same object on each get instead of building a new one.
 */
package app.notification.progress;

import dagger.internal.Provider;
import dagger.internal.InstanceFactory;
import app.jobs.Resolver;
import app.modules.ProviderBinding;
import app.notifications2.NotificationBuilder;

public final class SessionFactoryProvider implements SessionFactory {
    private final SessionBuilder factory;

    SessionFactoryProvider(SessionBuilder factory) {
        this.factory = factory;
    }

    public static Provider bind(SessionBuilder factory) {
        return InstanceFactory.create(new SessionFactoryProvider(factory));
    }

    @Override
    public NotificationUpdater createSession(NotificationBuilder builder, Resolver resolver, ProviderBinding binding) {
        return factory.resolveSession(builder, resolver, binding);
    }
}
