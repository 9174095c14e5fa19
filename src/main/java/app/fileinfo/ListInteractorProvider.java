/*
 * Builds a new RemoteFileInfoRepository from the DAO provider on each get(). The static create
 * lets callers build one straight from a DAO.
 */
package app.fileinfo;

import javax.inject.Provider;
import dagger.internal.Factory;
import app.remotefile.db.RemoteFileInfoDao;

public final class ListInteractorProvider implements Factory{
    private final Provider source;

    public ListInteractorProvider(Provider source) {
        this.source = source;
    }

    public static ListInteractorProvider of(Provider source) {
        return new ListInteractorProvider(source);
    }

    public static RemoteFileInfoRepository create(RemoteFileInfoDao dao) {
        return new RemoteFileInfoRepository(dao);
    }

    @Override
    public RemoteFileInfoRepository get() {
        // The provided object must be a RemoteFileInfoDao, or the cast throws.
        return create((RemoteFileInfoDao) this.source.get());
    }
}
