package sync.pathfilter;

import Ap.e_2;
import settings.keys.PathProvider;

/**
 * Each get() builds a new RootPathPredicate from the path provider's current value rather than
 * caching one.
 */
public final class CacheProvider
implements e_2 {
    private final Qr.a_2 provider;

    public CacheProvider(Qr.a_2 pathProvider) {
        this.provider = pathProvider;
    }

    public static CacheProvider of(Qr.a_2 pathProvider) {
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
