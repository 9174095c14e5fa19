package app.injection;

import Ap.e_2;

import app.auth.OAuthTokenStorage;
import app.fileinfo.FileListInteractor;

/**
 * The repository provider supplies the file list and the handler provider the token storage; the
 * constructor takes the repository first.
 */
public final class ModelFactory implements e_2 {
    private final Qr.a_2 handlerProvider;

    private final Qr.a_2 repositoryProvider;

    public ModelFactory(Qr.a_2 repositoryProvider, Qr.a_2 handlerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.handlerProvider = handlerProvider;
    }

    public static ModelFactory create(Qr.a_2 repositoryProvider, Qr.a_2 handlerProvider) {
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
