/*
 * Creates NotificationUpdater objects from a notification builder, a resolver and a provider
 * binding passed in on each call, plus a NotificationHost taken from the injected provider.
 */
package app.notification.progress;

import javax.inject.Provider;
import app.jobs.Resolver;
import app.modules.ProviderBinding;
import app.notifications2.NotificationBuilder;
import app.notify.manager.NotificationHost;

public final class SessionBuilder {
    private final Provider hostSource;

    public SessionBuilder(Provider hostSource) {
        this.hostSource = hostSource;
    }

    public static SessionBuilder of(Provider hostSource) {
        return new SessionBuilder(hostSource);
    }

    public static NotificationUpdater createSession(NotificationBuilder builder, Resolver resolver, ProviderBinding binding, NotificationHost host) {
        return new NotificationUpdater(builder, resolver, binding, host);
    }

    /**
     * Queries hostSource on every call, so each updater receives whatever host the provider
     * returns then; createSession is the variant that takes the host explicitly.
     */
    public NotificationUpdater resolveSession(NotificationBuilder builder, Resolver resolver, ProviderBinding binding) {
        return createSession(builder, resolver, binding, (NotificationHost) hostSource.get());
    }
}
