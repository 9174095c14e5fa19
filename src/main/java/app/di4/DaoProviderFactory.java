/*
 * Dagger factory for the RemoteFileInfoDao. Each get() fetches the current EvmelixDatabase from
 * its provider and asks DatabaseModule.provideCacheDao for the DAO. No DAO is cached here, so
 * whether repeated calls share one instance depends on the module and the database provider.
 */
package app.di4;

import app.remotefile.db.RemoteFileInfoDao;

import com.belnonex.evmelix.db.room.EvmelixDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaoProviderFactory implements Factory {
  private final DatabaseModule module;

  private final Provider databaseProvider;

  public DaoProviderFactory(DatabaseModule module, Provider databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static DaoProviderFactory create(
      DatabaseModule module, Provider databaseProvider) {
    return new DaoProviderFactory(module, databaseProvider);
  }

  public static RemoteFileInfoDao provideDao(
      DatabaseModule instance, EvmelixDatabase database) {
    // Delegates to provideCacheDao; the result goes through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideCacheDao(database));
  }

  @Override
  public RemoteFileInfoDao get() {
    return provideDao(module, (EvmelixDatabase) databaseProvider.get());
  }
}
