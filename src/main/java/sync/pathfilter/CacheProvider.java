/*
 * Dagger factory that produces a new RootPathPredicate from a PathProvider on each get call. The
 * of method wraps the injected provider, and create builds the predicate directly.
 */
package sync.pathfilter;

import dagger.internal.Factory;
import settings.keys.PathProvider;

public final class CacheProvider
implements Factory {
    /**
     * Resolved only inside get, so each call asks the provider again.
     */
    private final javax.inject.Provider provider;

    public CacheProvider(javax.inject.Provider pathProvider) {
        this.provider = pathProvider;
    }

    public static CacheProvider of(javax.inject.Provider pathProvider) {
        return new CacheProvider(pathProvider);
    }

    public static RootPathPredicate create(PathProvider pathProvider) {
        return new RootPathPredicate(pathProvider);
    }

    @Override
    public RootPathPredicate get() {
        return CacheProvider.create((PathProvider)this.provider.get());
    }
}
