/*
 * Factory that builds a new SyncedFoldersRefresher on each get. It draws a ResultSource, a
 * NormalizingClientFactory and an InMemorySyncedFoldersCache from its three providers, in that
 * order, and passes them to the static create overload. The overload taking providers constructs
 * this factory; the one taking instances builds the refresher directly.
 */
package app.provider2;

import api.normalize.NormalizingClientFactory;
import app.selection.ResultSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClientProvider implements Factory {

    private final Provider localRenmeBexSourceProvider;
    private final Provider syncedFoldersGatewayFactoryProvider;
    private final Provider syncedFoldersCacheProvider;

    public ClientProvider(Provider localRenmeBexSourceProvider, Provider syncedFoldersGatewayFactoryProvider, Provider syncedFoldersCacheProvider) {
        this.localRenmeBexSourceProvider = localRenmeBexSourceProvider;
        this.syncedFoldersGatewayFactoryProvider = syncedFoldersGatewayFactoryProvider;
        this.syncedFoldersCacheProvider = syncedFoldersCacheProvider;
    }

    public static ClientProvider create(Provider localRenmeBexSourceProvider, Provider syncedFoldersGatewayFactoryProvider, Provider syncedFoldersCacheProvider) {
        return new ClientProvider(localRenmeBexSourceProvider, syncedFoldersGatewayFactoryProvider, syncedFoldersCacheProvider);
    }

    public static SyncedFoldersRefresher create(ResultSource source, NormalizingClientFactory clientFactory, InMemorySyncedFoldersCache cache) {
        return new SyncedFoldersRefresher(source, clientFactory, cache);
    }

    @Override
    public SyncedFoldersRefresher get() {
        // Each provider is asked again on every get, so any sharing of instances depends on how
        // those providers are scoped. A provider of the wrong type fails with ClassCastException.
        return create((ResultSource) localRenmeBexSourceProvider.get(),
                (NormalizingClientFactory) syncedFoldersGatewayFactoryProvider.get(),
                (InMemorySyncedFoldersCache) syncedFoldersCacheProvider.get());
    }
}
