/*
 * A dagger factory that wraps the CacheCleanerComposite from one provider in a new
 * MergerResultCacheCleaner on each get call.
 */
package app.throttle;

import app.cache.cleanup.CacheCleanerComposite;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionFactory implements Factory {

    private final Provider provider;

    public SessionFactory(Provider provider) {
        this.provider = provider;
    }

    public static SessionFactory create(Provider provider) {
        return new SessionFactory(provider);
    }

    /**
     * Passes the composite cleaner to the constructor unchanged.
     */
    public static MergerResultCacheCleaner newSession(CacheCleanerComposite cacheCleaner) {
        return new MergerResultCacheCleaner(cacheCleaner);
    }

    @Override
    public MergerResultCacheCleaner get() {
        return newSession((CacheCleanerComposite) provider.get());
    }
}
