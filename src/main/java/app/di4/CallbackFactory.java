package app.di4;

import app.sync3.SyncController;
import app.sync3.SyncEvents;

/**
 * Supplies the sync controller built from sync events.
 */
public final class CallbackFactory implements Ap.e_2 {
    private final AppModule module;

    private final Qr.a_2 provider;

    public CallbackFactory(AppModule appModule, Qr.a_2 provider) {
        this.module = appModule;
        this.provider = provider;
    }

    public static CallbackFactory create(AppModule appModule, Qr.a_2 provider) {
        return new CallbackFactory(appModule, provider);
    }

    /**
     * Static path for callers that already hold the sync events.
     */
    public static SyncController provideInstance(AppModule appModule, SyncEvents syncEvents) {
        return (SyncController) Ap.h_2.d(appModule.provideSyncController(syncEvents));
    }

    @Override
    public SyncController get() {
        return provideInstance(this.module, (SyncEvents) this.provider.get());
    }
}
