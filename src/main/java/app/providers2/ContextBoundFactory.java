package app.providers2;

import Ap.e_2;

import app.notify.manager.NotificationHost;

import android.content.Context;

/**
 * Builds an AppDependencies from two providers, resolving both on every get call so each call
 * yields a new instance.
 */
public final class ContextBoundFactory implements e_2 {
    private final Qr.a_2 contextProvider;
    private final Qr.a_2 configProvider;

    public ContextBoundFactory(Qr.a_2 contextProvider, Qr.a_2 configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    public static ContextBoundFactory create(Qr.a_2 contextProvider, Qr.a_2 configProvider) {
        return new ContextBoundFactory(contextProvider, configProvider);
    }

    public static AppDependencies newInstance(Context context, NotificationHost notificationHost) {
        return new AppDependencies(context, notificationHost);
    }

    @Override
    public AppDependencies get() {
        // Casts are unchecked; a provider bound to the wrong type fails here with
        // ClassCastException.
        return newInstance((Context) contextProvider.get(), (NotificationHost) configProvider.get());
    }
}
