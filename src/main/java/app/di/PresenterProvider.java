package app.di;

import factory.FactoryWrapper;
import factory.Observable;
import app.binding.SourceResolver;
import app.model.FileInfo2;

/**
 * Resolves a FavoritesUpdater for a given file by delegating to the factory.
 */
public final class PresenterProvider implements SourceResolver {
    private final PresenterFactory factory;

    PresenterProvider(PresenterFactory factory) {
        this.factory = factory;
    }

    @Override
    public FavoritesUpdater resolve(FileInfo2 file) {
        return this.factory.create(file);
    }

    /**
     * Wraps a new resolver so callers get it as an Observable.
     */
    public static Observable of(PresenterFactory factory) {
        return FactoryWrapper.wrap(new PresenterProvider(factory));
    }
}
