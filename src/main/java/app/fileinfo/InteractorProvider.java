/*
 * Builds a new FavoritesPagerFactory on each get() from three providers resolved at that moment.
 * The static create accepts the three dependencies directly.
 */
package app.fileinfo;

import javax.inject.Provider;
import dagger.internal.Factory;
import app.auth.OAuthTokenStorage;
import app.favorite.dao.FavoriteDao;
import favorites.FavoritesPresenter;

public final class InteractorProvider implements Factory{
    private final Provider processorSource;
    private final Provider configSource;
    private final Provider clockSource;

    public InteractorProvider(Provider processorSource, Provider configSource, Provider clockSource) {
        this.processorSource = processorSource;
        this.configSource = configSource;
        this.clockSource = clockSource;
    }

    public static InteractorProvider of(Provider processorSource, Provider configSource, Provider clockSource) {
        return new InteractorProvider(processorSource, configSource, clockSource);
    }

    public static FavoritesPagerFactory create(OAuthTokenStorage storage, FavoriteDao dao, FavoritesPresenter presenter) {
        return new FavoritesPagerFactory(storage, dao, presenter);
    }

    @Override
    public FavoritesPagerFactory get() {
        // The field names don't describe what they hold: processor, config and clock feed token
        // storage, DAO and presenter by position. A provider bound to the wrong type fails here
        // with ClassCastException.
        return create(
            (OAuthTokenStorage) this.processorSource.get(),
            (FavoriteDao) this.configSource.get(),
            (FavoritesPresenter) this.clockSource.get()
        );
    }
}
