/*
 * Dagger factory for FileSyncer, whose constructor is package-private. newInstance sits in the
 * same package and can call that constructor. get() passes it a RemoteStorage, an ApiClientWrapper
 * and a ServiceLocator taken from the three stored providers, so each get() yields a new
 * FileSyncer. create() and the constructor only store the providers and resolve nothing.
 */
package app.sync2;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.remote.api.ServiceLocator;
import app.storage3.RemoteStorage;

public final class FileSyncerFactory implements dagger.internal.Factory {

    private final javax.inject.Provider localStoreProvider;

    private final javax.inject.Provider apiProvider;

    private final javax.inject.Provider settingsProvider;

    public FileSyncerFactory(javax.inject.Provider localStoreProvider,
            javax.inject.Provider apiProvider, javax.inject.Provider settingsProvider) {
        this.localStoreProvider = localStoreProvider;
        this.apiProvider = apiProvider;
        this.settingsProvider = settingsProvider;
    }

    public static FileSyncerFactory create(javax.inject.Provider localStoreProvider,
            javax.inject.Provider apiProvider, javax.inject.Provider settingsProvider) {
        return new FileSyncerFactory(localStoreProvider, apiProvider, settingsProvider);
    }

    public static FileSyncer newInstance(RemoteStorage localStore, ApiClientWrapper apiService,
            ServiceLocator settings) {
        return new FileSyncer(localStore, apiService, settings);
    }

    @Override
    public FileSyncer get() {
        // The raw provider values are cast to the constructor's parameter types, so a provider of
        // another type throws ClassCastException on this call.
        return newInstance((RemoteStorage) localStoreProvider.get(), (ApiClientWrapper) apiProvider.get(), (ServiceLocator) settingsProvider.get());
    }
}
