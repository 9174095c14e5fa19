/*
 * Supplies a SyncOperations built by AppModule2.createRepository from a SyncRepository and a
 * SyncQueries that two injected providers supply. The static provideApi builds the value and
 * checks it for null, so it can be called directly without a factory instance. get() only resolves
 * the two providers first and then delegates to provideApi.
 */
package app.di4;

import app.backgroundjob.repository.SyncOperations;
import app.backgroundjob.repository.SyncQueries;
import app.backgroundjob.repository.SyncRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiProvider
    implements Factory {

    private final Provider bridgeProvider;

    private final Provider dispatcherProvider;

    public ApiProvider(Provider bridgeProvider,
            Provider dispatcherProvider) {
        this.bridgeProvider = bridgeProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static ApiProvider create(Provider bridgeProvider,
            Provider dispatcherProvider) {
        return new ApiProvider(bridgeProvider, dispatcherProvider);
    }

    public static SyncOperations provideApi(SyncRepository bridge,
            SyncQueries dispatcher) {
        return Preconditions.checkNotNullFromProvides(AppModule2.createRepository(bridge, dispatcher));
    }

    @Override
    public SyncOperations get() {
        // bridgeProvider must yield a SyncRepository and dispatcherProvider a SyncQueries, or the
        // casts throw ClassCastException. Each get() asks both providers again, so whether
        // instances are shared depends on how those providers are scoped.
        return provideApi((SyncRepository) bridgeProvider.get(), (SyncQueries) dispatcherProvider.get());
    }
}
