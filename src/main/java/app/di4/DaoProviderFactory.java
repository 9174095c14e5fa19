package app.di4;

import app.remotefile.db.RemoteFileInfoDao;

import com.belnonex.evmelix.db.room.EvmelixDatabase;

/**
 * Factory for RemoteFileInfoDao. The database comes from a provider, so the DAO is tied to
 * whatever database that provider yields.
 */
public final class DaoProviderFactory implements Ap.e_2 {
  private final DatabaseModule module;

  private final Qr.a_2 databaseProvider;

  public DaoProviderFactory(DatabaseModule module, Qr.a_2 databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static DaoProviderFactory create(
      DatabaseModule module, Qr.a_2 databaseProvider) {
    return new DaoProviderFactory(module, databaseProvider);
  }

  public static RemoteFileInfoDao provideDao(
      DatabaseModule instance, EvmelixDatabase database) {
    // Delegates to provideCacheDao; the result goes through Ap.h_2.d before the cast.
    return (RemoteFileInfoDao) Ap.h_2.d(instance.provideCacheDao(database));
  }

  @Override
  public RemoteFileInfoDao get() {
    return provideDao(module, (EvmelixDatabase) databaseProvider.get());
  }
}
