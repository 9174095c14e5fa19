/*
 * Supplies FavoriteDao by taking the EvmelixDatabase from its provider and calling
 * DatabaseModule.provideFavoritesDao with it, then null-checking the returned DAO. The database
 * must be resolvable first, because the DAO is read from it.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.db.room.EvmelixDatabase;
import app.favorite.dao.FavoriteDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideFavoritesDaoFactory implements Factory<FavoriteDao> {
  private final DatabaseModule module;

  private final Provider<EvmelixDatabase> evmelixDatabaseProvider;

  public DatabaseModule_ProvideFavoritesDaoFactory(DatabaseModule module,
      Provider<EvmelixDatabase> evmelixDatabaseProvider) {
    this.module = module;
    this.evmelixDatabaseProvider = evmelixDatabaseProvider;
  }

  @Override
  public FavoriteDao get() {
    // Resolving the database provider here may trigger database creation the first time a DAO is
    // requested.
    return provideFavoritesDao(module, evmelixDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideFavoritesDaoFactory create(DatabaseModule module,
      Provider<EvmelixDatabase> evmelixDatabaseProvider) {
    return new DatabaseModule_ProvideFavoritesDaoFactory(module, evmelixDatabaseProvider);
  }

  public static FavoriteDao provideFavoritesDao(DatabaseModule instance,
      EvmelixDatabase evmelixDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideFavoritesDao(evmelixDatabase));
  }
}
