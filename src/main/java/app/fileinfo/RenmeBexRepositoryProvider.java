package app.fileinfo;

import app.renmebex.db.RenmeBexDao;

/**
 * Builds a fresh RenmeBexRepository per get() from the DAO provider.
 */
public final class RenmeBexRepositoryProvider implements Ap.e_2{
    private final Qr.Provider source;

    public RenmeBexRepositoryProvider(Qr.Provider source) {
        this.source = source;
    }

    public static RenmeBexRepositoryProvider of(Qr.Provider source) {
        return new RenmeBexRepositoryProvider(source);
    }

    public static RenmeBexRepository create(RenmeBexDao renmeBexDao) {
        return new RenmeBexRepository(renmeBexDao);
    }

    @Override
    public RenmeBexRepository get() {
        return create((RenmeBexDao) this.source.get());
    }
}
