/*
 * Obtains the upload-history DAO by passing the Room database, resolved on each get, to
 * DatabaseModule.provideTransferDao.
 */
package app.di4;

import app.uploadhistory.dao.UploadHistoryDao;

import com.belnonex.evmelix.db.room.EvmelixDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseDaoFactory2 implements Factory {
    private final DatabaseModule module;
    /**
     * Kept as a provider and resolved only in get, so constructing this factory resolves nothing.
     */
    private final Provider databaseProvider;

    public DatabaseDaoFactory2(DatabaseModule module, Provider databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static DatabaseDaoFactory2 create(DatabaseModule module, Provider databaseProvider) {
        return new DatabaseDaoFactory2(module, databaseProvider);
    }

    @Override
    public UploadHistoryDao get() {
        return provide(this.module, (EvmelixDatabase) this.databaseProvider.get());
    }

    public static UploadHistoryDao provide(DatabaseModule instance, EvmelixDatabase database) {
        // Dagger's not-null check throws NullPointerException when the module returns null, so
        // callers of provide never receive null.
        return Preconditions.checkNotNullFromProvides(instance.provideTransferDao(database));
    }
}
