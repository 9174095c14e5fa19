/*
 * Builds a Resolver from a SyncOperations, the same type ApiProvider yields, by calling
 * AppModule2.createScheduler and rejecting a null result. get() draws the SyncOperations from
 * apiProvider on every call and hands it to the static provideBridge.
 */
package app.di4;

import app.backgroundjob.repository.SyncOperations;

import app.jobs.Resolver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BridgeProvider
    implements Factory {

    private final Provider apiProvider;

    public BridgeProvider(Provider apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static BridgeProvider create(Provider apiProvider) {
        return new BridgeProvider(apiProvider);
    }

    public static Resolver provideBridge(
            SyncOperations api) {
        return Preconditions.checkNotNullFromProvides(AppModule2.createScheduler(api));
    }

    @Override
    public Resolver get() {
        return provideBridge((SyncOperations) apiProvider.get());
    }
}
