/*
 * Turns the Room database into a FileRepository through the static AppModule2.createFileDao, so
 * unlike most factories here it holds no module instance, only the database provider.
 */
package app.di4;

import app.domain.repository.FileRepository;

import com.belnonex.evmelix.db.room.EvmelixDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoProviderFactory2 implements Factory {
    private final Provider databaseProvider;

    public DaoProviderFactory2(Provider databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static DaoProviderFactory2 create(Provider databaseProvider) {
        return new DaoProviderFactory2(databaseProvider);
    }

    @Override
    public FileRepository get() {
        // The database is looked up on every get; the raw provider must yield the database type or
        // the cast fails.
        return provide((EvmelixDatabase) this.databaseProvider.get());
    }

    public static FileRepository provide(EvmelixDatabase database) {
        return (FileRepository) Preconditions.checkNotNullFromProvides(AppModule2.createFileDao(database));
    }
}
