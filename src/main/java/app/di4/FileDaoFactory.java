/*
 * Obtains the BackgroundJobDao by passing the database from the stored provider to
 * DatabaseModule.provideFileDao, which reads the DAO off that database. A null DAO throws
 * NullPointerException.
 */
package app.di4;

import app.jobs.db.BackgroundJobDao;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.belnonex.evmelix.db.room.EvmelixDatabase;

public final class FileDaoFactory implements Factory {
    private final DatabaseModule module;

    /**
     * Raw provider whose value get() casts to EvmelixDatabase, so a non-database value fails with
     * ClassCastException. Each get() queries it again, so DAO sharing follows the provider's
     * scoping.
     */
    private final Provider databaseProvider;

    public FileDaoFactory(DatabaseModule module,
                             Provider databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static FileDaoFactory create(DatabaseModule module,
                                           Provider databaseProvider) {
        return new FileDaoFactory(module, databaseProvider);
    }

    public static BackgroundJobDao provideFileDao(DatabaseModule instance,
                                                  EvmelixDatabase database) {
        return Preconditions.checkNotNull(instance.provideFileDao(database));
    }

    @Override
    public BackgroundJobDao get() {
        return provideFileDao(module, (EvmelixDatabase) databaseProvider.get());
    }
}
