/*
 * Builds MoveNotifications from a Context and a NotificationHost, taking each from its provider
 * again on every get call.
 */
package app.factory6;

import dagger.internal.Factory;

import app.notify.manager.NotificationHost;

import android.content.Context;
import javax.inject.Provider;

public final class ContextBoundFactory implements Factory {
    private final Provider contextProvider;
    private final Provider notificationHostProvider;

    public ContextBoundFactory(Provider contextProvider, Provider notificationHostProvider) {
        this.contextProvider = contextProvider;
        this.notificationHostProvider = notificationHostProvider;
    }

    public static ContextBoundFactory create(Provider contextProvider, Provider notificationHostProvider) {
        return new ContextBoundFactory(contextProvider, notificationHostProvider);
    }

    public static MoveNotifications newInstance(Context context, NotificationHost messageShower) {
        return new MoveNotifications(context, messageShower);
    }

    @Override
    public MoveNotifications get() {
        // The raw providers are cast here, so the first must supply a Context and the second a
        // NotificationHost; otherwise the call throws a ClassCastException.
        return newInstance((Context) contextProvider.get(), (NotificationHost) notificationHostProvider.get());
    }
}
