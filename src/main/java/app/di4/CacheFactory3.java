/*
 * Produces a Cache by calling NetworkModule.provideCache on the module given at construction and
 * rejects a null result with NullPointerException. get() and the static provideCache do the same
 * work; the static form serves callers holding their own module.
 */
package app.di4;

import app.cache.Cache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheFactory3 implements Factory {
    private final NetworkModule module;

    public CacheFactory3(NetworkModule module) {
        this.module = module;
    }

    public static CacheFactory3 create(NetworkModule module) {
        return new CacheFactory3(module);
    }

    public static Cache provideCache(NetworkModule instance) {
        return (Cache) Preconditions.checkNotNull(instance.provideCache());
    }

    @Override
    public Cache get() {
        return provideCache(module);
    }
}
