/*
 * Dagger factory that builds a CacheSourceFactory from a raw Provider, fetching the PathProvider
 * afresh each time get is called.
 */
package app.cache.source;

import javax.inject.Provider;
import dagger.internal.Factory;

import settings.keys.PathProvider;

public final class CacheSourceFactoryProvider
    implements Factory {

    // region COMPONENTS

    private final Provider sourceProvider;

    // endregion

    // region LAYOUT

    public CacheSourceFactoryProvider(Provider sourceProvider) {

        this.sourceProvider = sourceProvider;
    }

    public static CacheSourceFactoryProvider create(Provider sourceProvider) {

        return new CacheSourceFactoryProvider(sourceProvider);
    }

    // endregion

    // region OPERATIONS

    public static CacheSourceFactory newInstance(PathProvider source) {

        return new CacheSourceFactory(source);
    }

    @Override
    public CacheSourceFactory get() {

        // A raw Provider yields Object, so the value is cast, and a value of another type throws
        // ClassCastException here. Each call builds a fresh CacheSourceFactory.
        return newInstance((PathProvider) sourceProvider.get());
    }

    // endregion
}
