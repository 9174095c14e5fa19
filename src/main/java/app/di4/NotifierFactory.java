/*
 * Builds a MigrationController through SyncModule2.createNotifier, which returns a new
 * MigrationManager from a Context and a NotificationHost. Both inputs come from providers read on
 * every get(), so each call yields a fresh controller.
 */
package app.di4;

import android.content.Context;

import app.notify.manager.NotificationHost;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import telrador.MigrationController;

public final class NotifierFactory implements Factory {
    private final SyncModule2 module;

    /**
     * Raw provider; get() casts its value to Context.
     */
    private final Provider contextProvider;

    /**
     * Supplies the NotificationHost argument; a value of another type fails its cast in get() with
     * ClassCastException.
     */
    private final Provider configProvider;

    public NotifierFactory(SyncModule2 module,
                              Provider contextProvider,
                              Provider configProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    public static NotifierFactory create(SyncModule2 module,
                                            Provider contextProvider,
                                            Provider configProvider) {
        return new NotifierFactory(module, contextProvider, configProvider);
    }

    public static MigrationController provideNotifier(SyncModule2 instance,
                                                      Context context,
                                                      NotificationHost config) {
        // A null controller throws NullPointerException.
        return Preconditions.checkNotNull(instance.createNotifier(context, config));
    }

    @Override
    public MigrationController get() {
        return provideNotifier(module, (Context) contextProvider.get(), (NotificationHost) configProvider.get());
    }
}
