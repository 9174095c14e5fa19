/*
 * Supplies a RenmeBexDao derived from the EvmelixDatabase, using the same database input as the
 * other DAO factories in this package. No DAO is held between calls, and a null result from the
 * module throws a NullPointerException.
 */
package app.di4;

import app.renmebex.db.RenmeBexDao;

import com.belnonex.evmelix.db.room.EvmelixDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for RenmeBexDao, which provideSyncDao builds from the database provider's value.
 */
public final class TransactionDaoFactory implements Factory {
  private final DatabaseModule module;

  private final Provider databaseProvider;

  public TransactionDaoFactory(
      DatabaseModule module, Provider databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static TransactionDaoFactory create(
      DatabaseModule module, Provider databaseProvider) {
    return new TransactionDaoFactory(module, databaseProvider);
  }

  /**
   * This static form works without a factory instance, for callers that already hold the database.
   */
  public static RenmeBexDao provideTransactionDao(
      DatabaseModule instance, EvmelixDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideSyncDao(database));
  }

  @Override
  public RenmeBexDao get() {
    return provideTransactionDao(module, (EvmelixDatabase) databaseProvider.get());
  }
}
