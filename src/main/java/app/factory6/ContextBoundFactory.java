package app.factory6;

import crypto.InstanceFactory;

import app.notify.manager.NotificationHost;

import android.content.Context;

/**
 * Factory that builds a new MoveNotifications on every get call from a context and a notification
 * host.
 */
public final class ContextBoundFactory implements InstanceFactory {
    private final inject.Provider contextProvider;
    private final inject.Provider notificationHostProvider;

    public ContextBoundFactory(inject.Provider contextProvider, inject.Provider notificationHostProvider) {
        this.contextProvider = contextProvider;
        this.notificationHostProvider = notificationHostProvider;
    }

    public static ContextBoundFactory create(inject.Provider contextProvider, inject.Provider notificationHostProvider) {
        return new ContextBoundFactory(contextProvider, notificationHostProvider);
    }

    /**
     * Static entry point so callers with ready dependencies can build the instance without
     * providers.
     */
    public static MoveNotifications newInstance(Context context, NotificationHost messageShower) {
        return new MoveNotifications(context, messageShower);
    }

    @Override
    public MoveNotifications get() {
        return newInstance((Context) contextProvider.get(), (NotificationHost) notificationHostProvider.get());
    }
}
