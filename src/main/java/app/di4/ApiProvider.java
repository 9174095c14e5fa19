package app.di4;

import app.backgroundjob.repository.SyncOperations;
import app.backgroundjob.repository.SyncQueries;
import app.backgroundjob.repository.SyncRepository;

/**
 * Factory for SyncOperations built from a SyncRepository and SyncQueries.
 */
public final class ApiProvider
    implements Ap.e_2 {

    private final Qr.a_2 bridgeProvider;

    private final Qr.a_2 dispatcherProvider;

    public ApiProvider(Qr.a_2 bridgeProvider,
            Qr.a_2 dispatcherProvider) {
        this.bridgeProvider = bridgeProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static ApiProvider create(Qr.a_2 bridgeProvider,
            Qr.a_2 dispatcherProvider) {
        return new ApiProvider(bridgeProvider, dispatcherProvider);
    }

    public static SyncOperations provideApi(SyncRepository bridge,
            SyncQueries dispatcher) {
        // The repository comes first and the queries second, matching createRepository.
        return Ap.h_2.d(AppModule2.createRepository(bridge, dispatcher));
    }

    @Override
    public SyncOperations get() {
        // Both providers are read on every call, and either cast can throw ClassCastException.
        return provideApi((SyncRepository) bridgeProvider.get(), (SyncQueries) dispatcherProvider.get());
    }
}
