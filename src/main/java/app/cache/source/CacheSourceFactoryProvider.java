package app.cache.source;

import Ap.e_2;

import settings.keys.PathProvider;

/**
 * Provider that builds a CacheSourceFactory from an injected path source.
 */
public final class CacheSourceFactoryProvider
    implements e_2 {

    // region COMPONENTS

    private final Qr.a_2 sourceProvider;

    // endregion

    // region LAYOUT

    public CacheSourceFactoryProvider(Qr.a_2 sourceProvider) {

        this.sourceProvider = sourceProvider;
    }

    public static CacheSourceFactoryProvider create(Qr.a_2 sourceProvider) {

        return new CacheSourceFactoryProvider(sourceProvider);
    }

    // endregion

    // region OPERATIONS

    public static CacheSourceFactory newInstance(PathProvider source) {

        return new CacheSourceFactory(source);
    }

    @Override
    public CacheSourceFactory get() {

        // The source is pulled from the provider on every get, so each call yields a new factory.
        return newInstance((PathProvider) sourceProvider.get());
    }

    // endregion
}
