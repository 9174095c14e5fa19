package app.injection;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.auth.OAuthTokenStorage;
import app.fileinfo.FileListInteractor;

/**
 * The repository provider supplies the file list and the handler provider the token storage; the
 * constructor takes the repository first.
 */
public final class ModelFactory implements Factory {
    private final Provider handlerProvider;

    private final Provider repositoryProvider;

    public ModelFactory(Provider repositoryProvider, Provider handlerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.handlerProvider = handlerProvider;
    }

    public static ModelFactory create(Provider repositoryProvider, Provider handlerProvider) {
        return new ModelFactory(repositoryProvider, handlerProvider);
    }

    public static FavoritesFilterFactory newInstance(FileListInteractor fileListInteractor, OAuthTokenStorage tokenStorage) {
        return new FavoritesFilterFactory(fileListInteractor, tokenStorage);
    }

    @Override
    public FavoritesFilterFactory get() {
        return ModelFactory.newInstance(((FileListInteractor)this.repositoryProvider.get()), ((OAuthTokenStorage)this.handlerProvider.get()));
    }
}
