package app.fileinfo;

import app.auth.OAuthTokenStorage;
import app.favorite.dao.FavoriteDao;
import favorites.FavoritesPresenter;

/**
 * Builds FavoritesPagerFactory on every get(); field names do not describe what they hold.
 */
public final class InteractorProvider implements Ap.e_2{
    private final Qr.Provider processorSource;
    private final Qr.Provider configSource;
    private final Qr.Provider clockSource;

    public InteractorProvider(Qr.Provider processorSource, Qr.Provider configSource, Qr.Provider clockSource) {
        this.processorSource = processorSource;
        this.configSource = configSource;
        this.clockSource = clockSource;
    }

    public static InteractorProvider of(Qr.Provider processorSource, Qr.Provider configSource, Qr.Provider clockSource) {
        return new InteractorProvider(processorSource, configSource, clockSource);
    }

    public static FavoritesPagerFactory create(OAuthTokenStorage storage, FavoriteDao dao, FavoritesPresenter presenter) {
        return new FavoritesPagerFactory(storage, dao, presenter);
    }

    /**
     * Cast order matters: processorSource must supply the token storage, configSource the DAO,
     * clockSource the presenter.
     */
    @Override
    public FavoritesPagerFactory get() {
        return create(
            (OAuthTokenStorage) this.processorSource.get(),
            (FavoriteDao) this.configSource.get(),
            (FavoritesPresenter) this.clockSource.get()
        );
    }
}
