/*
 * Dagger factory that constructs CopyMoveNotifications from a Context and a NotificationHost;
 * newInstance builds one directly, without any provider.
 */
package app.providers2;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.notify.manager.NotificationHost;

import android.content.Context;

/**
 * Builds an CopyMoveNotifications from two providers, resolving both on every get call so each call
 * yields a new instance.
 */
public final class ContextBoundFactory implements Factory {
    private final Provider contextProvider;
    private final Provider configProvider;

    public ContextBoundFactory(Provider contextProvider, Provider configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    public static ContextBoundFactory create(Provider contextProvider, Provider configProvider) {
        return new ContextBoundFactory(contextProvider, configProvider);
    }

    public static CopyMoveNotifications newInstance(Context context, NotificationHost notificationHost) {
        return new CopyMoveNotifications(context, notificationHost);
    }

    @Override
    public CopyMoveNotifications get() {
        // contextProvider must supply the Context and configProvider the NotificationHost; a
        // mismatch fails at the cast with ClassCastException.
        return newInstance((Context) contextProvider.get(), (NotificationHost) configProvider.get());
    }
}
