package app.throttle;

import Ap.e_2;
import app.cache.cleanup.CacheCleanerComposite;

/**
 * Provider that builds a new MergerResultCacheCleaner on every get(); it caches nothing itself.
 */
public final class SessionFactory implements e_2 {

    private final Qr.a_2 provider;

    public SessionFactory(Qr.a_2 provider) {
        this.provider = provider;
    }

    public static SessionFactory create(Qr.a_2 provider) {
        return new SessionFactory(provider);
    }

    public static MergerResultCacheCleaner newSession(CacheCleanerComposite cacheCleaner) {
        return new MergerResultCacheCleaner(cacheCleaner);
    }

    /**
     * The provider's value is cast unchecked, so a provider of the wrong type fails here with
     * ClassCastException.
     */
    @Override
    public MergerResultCacheCleaner get() {
        return newSession((CacheCleanerComposite) provider.get());
    }
}
