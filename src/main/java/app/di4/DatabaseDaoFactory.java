/*
 * A Dagger Factory for FavoriteDao. On each get() it resolves the database from its provider and
 * asks DatabaseModule.provideShareDao for the DAO. A null DAO is turned into a
 * NullPointerException by Preconditions.checkNotNull.
 */
package app.di4;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.favorite.dao.FavoriteDao;

import com.belnonex.evmelix.db.room.EvmelixDatabase;
import javax.inject.Provider;

public final class DatabaseDaoFactory implements Factory<FavoriteDao> {
  private final DatabaseModule module;

  private final Provider<EvmelixDatabase> databaseProvider;

  public DatabaseDaoFactory(DatabaseModule module,
      Provider<EvmelixDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FavoriteDao get() {
    // The database provider is consulted per call. Whether the same database object comes back
    // each time depends on that provider's scope.
    return provideDao(module, databaseProvider.get());
  }

  public static DatabaseDaoFactory create(DatabaseModule module,
      Provider<EvmelixDatabase> databaseProvider) {
    return new DatabaseDaoFactory(module, databaseProvider);
  }

  public static FavoriteDao provideDao(DatabaseModule instance,
      EvmelixDatabase database) {
    return Preconditions.checkNotNull(instance.provideShareDao(database));
  }
}
