package app.di4;

import app.backgroundjob.repository.SyncOperations;

import app.jobs.Resolver;

/**
 * Factory for the Resolver built from a SyncOperations source.
 */
public final class BridgeProvider
    implements Ap.e_2 {

    private final Qr.a_2 apiProvider;

    public BridgeProvider(Qr.a_2 apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static BridgeProvider create(Qr.a_2 apiProvider) {
        return new BridgeProvider(apiProvider);
    }

    public static Resolver provideBridge(
            SyncOperations api) {
        // Static, so no module instance is involved.
        return Ap.h_2.d(AppModule2.createScheduler(api));
    }

    @Override
    public Resolver get() {
        // The cast throws ClassCastException if apiProvider yields another type.
        return provideBridge((SyncOperations) apiProvider.get());
    }
}
