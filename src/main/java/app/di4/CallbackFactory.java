/*
 * Creates a SyncController through AppModule.provideSyncController, with the SyncEvents argument
 * fetched from the held provider each time get() runs. The class keeps no instance of its own, so
 * each get() calls the module again.
 */
package app.di4;

import app.sync3.SyncController;
import app.sync3.SyncEvents;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CallbackFactory implements Factory {
    private final AppModule module;

    private final Provider provider;

    public CallbackFactory(AppModule appModule, Provider provider) {
        this.module = appModule;
        this.provider = provider;
    }

    public static CallbackFactory create(AppModule appModule, Provider provider) {
        return new CallbackFactory(appModule, provider);
    }

    public static SyncController provideInstance(AppModule appModule, SyncEvents syncEvents) {
        return (SyncController) Preconditions.checkNotNullFromProvides(appModule.provideSyncController(syncEvents));
    }

    @Override
    public SyncController get() {
        // Casts the raw provider result to SyncEvents, so a provider of another type fails here
        // with ClassCastException.
        return provideInstance(this.module, (SyncEvents) this.provider.get());
    }
}
