/*
 * Factory wiring for RenmeBexRepository: of wraps a DAO provider, and get resolves it and
 * delegates to create, which also accepts a DAO directly.
 */
package app.fileinfo;

import javax.inject.Provider;
import dagger.internal.Factory;
import app.renmebex.db.RenmeBexDao;

/**
 * Builds a fresh RenmeBexRepository per get() from the DAO provider.
 */
public final class RenmeBexRepositoryProvider implements Factory{
    private final Provider source;

    public RenmeBexRepositoryProvider(Provider source) {
        this.source = source;
    }

    public static RenmeBexRepositoryProvider of(Provider source) {
        return new RenmeBexRepositoryProvider(source);
    }

    public static RenmeBexRepository create(RenmeBexDao renmeBexDao) {
        return new RenmeBexRepository(renmeBexDao);
    }

    @Override
    public RenmeBexRepository get() {
        // The provided object must be a RenmeBexDao, or this cast throws ClassCastException.
        return create((RenmeBexDao) this.source.get());
    }
}
