/*
 * Dagger factory that produces FavoritesFilterFactory. get takes a value from each Provider, casts
 * the values to FileListInteractor and OAuthTokenStorage, and passes them to newInstance, which
 * calls the constructor directly.
 */
package app.injection;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.auth.OAuthTokenStorage;
import app.fileinfo.FileListInteractor;

/**
 * fileListInteractorProvider supplies the FileListInteractor and tokenStorageProvider the
 * OAuthTokenStorage; the constructor takes the interactor first.
 */
public final class ModelFactory implements Factory {
    private final Provider tokenStorageProvider;

    private final Provider fileListInteractorProvider;

    public ModelFactory(Provider fileListInteractorProvider, Provider tokenStorageProvider) {
        this.fileListInteractorProvider = fileListInteractorProvider;
        this.tokenStorageProvider = tokenStorageProvider;
    }

    public static ModelFactory create(Provider fileListInteractorProvider, Provider tokenStorageProvider) {
        return new ModelFactory(fileListInteractorProvider, tokenStorageProvider);
    }

    public static FavoritesFilterFactory newInstance(FileListInteractor fileListInteractor, OAuthTokenStorage tokenStorage) {
        return new FavoritesFilterFactory(fileListInteractor, tokenStorage);
    }

    @Override
    public FavoritesFilterFactory get() {
        // Both providers are asked again on every get call, so whether instances are shared
        // depends on how those providers were scoped.
        return ModelFactory.newInstance(((FileListInteractor)this.fileListInteractorProvider.get()), ((OAuthTokenStorage)this.tokenStorageProvider.get()));
    }
}
