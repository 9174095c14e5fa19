package app.di4;

import app.renmebex.db.RenmeBexDao;

import com.belnonex.evmelix.db.room.EvmelixDatabase;

/**
 * Factory for RenmeBexDao, which provideSyncDao builds from the database provider's value.
 */
public final class TransactionDaoFactory implements Ap.e_2 {
  private final DatabaseModule module;

  private final Qr.a_2 databaseProvider;

  public TransactionDaoFactory(
      DatabaseModule module, Qr.a_2 databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static TransactionDaoFactory create(
      DatabaseModule module, Qr.a_2 databaseProvider) {
    return new TransactionDaoFactory(module, databaseProvider);
  }

  public static RenmeBexDao provideTransactionDao(
      DatabaseModule instance, EvmelixDatabase database) {
    return (RenmeBexDao) Ap.h_2.d(instance.provideSyncDao(database));
  }

  @Override
  public RenmeBexDao get() {
    // Each call reads the database provider again, so the DAO tracks whatever database that
    // provider currently yields.
    return provideTransactionDao(module, (EvmelixDatabase) databaseProvider.get());
  }
}
