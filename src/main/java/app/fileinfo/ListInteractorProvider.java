package app.fileinfo;

import app.remotefile.db.RemoteFileInfoDao;

/**
 * Builds a fresh RemoteFileInfoRepository around the DAO from the provider on every get().
 */
public final class ListInteractorProvider implements Ap.e_2{
    private final Qr.Provider source;

    public ListInteractorProvider(Qr.Provider source) {
        this.source = source;
    }

    public static ListInteractorProvider of(Qr.Provider source) {
        return new ListInteractorProvider(source);
    }

    public static RemoteFileInfoRepository create(RemoteFileInfoDao dao) {
        return new RemoteFileInfoRepository(dao);
    }

    @Override
    public RemoteFileInfoRepository get() {
        return create((RemoteFileInfoDao) this.source.get());
    }
}
