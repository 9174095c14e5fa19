/*
 * Obtains the BackgroundJobProgressStore by asking DatabaseModule.provideFolderDao to read it from
 * the database the stored provider supplies. A null store throws NullPointerException.
 */
package app.di4;

import app.jobs.db.BackgroundJobProgressStore;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.belnonex.evmelix.db.room.EvmelixDatabase;

public final class FolderDaoFactory implements Factory {
    private final DatabaseModule module;

    /**
     * Raw provider, cast to EvmelixDatabase in get(); a value of the wrong type fails with
     * ClassCastException. The provider is queried on every get(), so this factory adds no caching.
     */
    private final Provider databaseProvider;

    public FolderDaoFactory(DatabaseModule module,
                               Provider databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static FolderDaoFactory create(DatabaseModule module,
                                             Provider databaseProvider) {
        return new FolderDaoFactory(module, databaseProvider);
    }

    public static BackgroundJobProgressStore provideFolderDao(DatabaseModule instance,
                                                              EvmelixDatabase database) {
        return Preconditions.checkNotNull(instance.provideFolderDao(database));
    }

    @Override
    public BackgroundJobProgressStore get() {
        return provideFolderDao(module, (EvmelixDatabase) databaseProvider.get());
    }
}
