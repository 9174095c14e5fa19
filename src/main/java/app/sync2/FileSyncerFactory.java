package app.sync2;

import api.ApiClientWrapper;
import app.remote.api.ServiceLocator;
import app.storage3.RemoteStorage;

/**
 * Provider that builds a new FileSyncer on every get() from three upstream providers.
 */
public final class FileSyncerFactory implements Ap.e_2 {

    private final Qr.a_2 localStoreProvider;

    private final Qr.a_2 apiProvider;

    private final Qr.a_2 settingsProvider;

    public FileSyncerFactory(Qr.a_2 localStoreProvider,
            Qr.a_2 apiProvider, Qr.a_2 settingsProvider) {
        this.localStoreProvider = localStoreProvider;
        this.apiProvider = apiProvider;
        this.settingsProvider = settingsProvider;
    }

    public static FileSyncerFactory create(Qr.a_2 localStoreProvider,
            Qr.a_2 apiProvider, Qr.a_2 settingsProvider) {
        return new FileSyncerFactory(localStoreProvider, apiProvider, settingsProvider);
    }

    /**
     * Lets same-package factory code reach the package-private FileSyncer constructor.
     */
    public static FileSyncer newInstance(RemoteStorage localStore, ApiClientWrapper apiService,
            ServiceLocator settings) {
        return new FileSyncer(localStore, apiService, settings);
    }

    @Override
    public FileSyncer get() {
        // Argument order must match newInstance; a wrong provider type fails with
        // ClassCastException.
        return newInstance((RemoteStorage) localStoreProvider.get(), (ApiClientWrapper) apiProvider.get(), (ServiceLocator) settingsProvider.get());
    }
}
