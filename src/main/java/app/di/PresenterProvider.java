/*
 * Adapts PresenterFactory to the SourceResolver interface: each resolve call delegates to
 * factory.create and returns a new FavoritesUpdater for the given file.
 */
package app.di;

import app.binding.SourceResolver;
import app.model.FileInfo2;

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
     * Wraps a new resolver so callers get it as a Provider.
     */
    public static dagger.internal.Provider of(PresenterFactory factory) {
        // InstanceFactory returns this one resolver instance from every get call.
        return dagger.internal.InstanceFactory.create(new PresenterProvider(factory));
    }
}
