/*
 * Builds a FavoritesUpdater for one FileInfo2 by combining that file with three dependencies taken
 * from injected providers. create resolves the providers and passes everything to newInstance.
 * newInstance can also be called directly when the dependencies are already resolved. of is a
 * static shortcut for the constructor.
 */
package app.di;

import app.model.FileInfo2;
import app.remote.api.RemoteFileService;
import app.storage3.RemoteStorage;
import javax.inject.Provider;

public final class PresenterFactory {
    private final Provider remoteFileServiceProvider;
    private final Provider remoteStorageProvider;
    private final Provider favoriteJobFactoryProvider;

    public PresenterFactory(Provider remoteFileServiceProvider, Provider remoteStorageProvider, Provider favoriteJobFactoryProvider) {
        this.remoteFileServiceProvider = remoteFileServiceProvider;
        this.remoteStorageProvider = remoteStorageProvider;
        this.favoriteJobFactoryProvider = favoriteJobFactoryProvider;
    }

    /**
     * Each call asks every provider again, so whether updaters share one RemoteFileService,
     * RemoteStorage or FavoriteJobFactory depends on how those providers are scoped.
     */
    public FavoritesUpdater create(FileInfo2 file) {
        return newInstance(file, (RemoteFileService) this.remoteFileServiceProvider.get(), (RemoteStorage) this.remoteStorageProvider.get(), (FavoriteJobFactory) this.favoriteJobFactoryProvider.get());
    }

    public static PresenterFactory of(Provider remoteFileServiceProvider, Provider remoteStorageProvider, Provider favoriteJobFactoryProvider) {
        return new PresenterFactory(remoteFileServiceProvider, remoteStorageProvider, favoriteJobFactoryProvider);
    }

    public static FavoritesUpdater newInstance(FileInfo2 file, RemoteFileService fileResolver, RemoteStorage headerPreferencesFetchJobFactory, FavoriteJobFactory favoriteJobFactory) {
        return new FavoritesUpdater(file, fileResolver, headerPreferencesFetchJobFactory, favoriteJobFactory);
    }
}
