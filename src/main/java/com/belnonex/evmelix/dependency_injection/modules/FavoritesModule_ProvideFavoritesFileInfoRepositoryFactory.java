/*
 * Exposes FavoritesModule.provideFavoritesFileInfoRepository as a Dagger Factory. get() resolves
 * the FavoriteDao from its provider and has the module wrap it in a new
 * FavoritesFileInfoRepositoryImpl.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import app.favorite.dao.FavoriteDao;
import com.belnonex.evmelix.repository.FavoritesFileInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoritesModule_ProvideFavoritesFileInfoRepositoryFactory implements Factory<FavoritesFileInfoRepository> {
  private final FavoritesModule module;

  /**
   * Carries the same FavoriteDao the module method receives as its dao parameter.
   */
  private final Provider<FavoriteDao> favoritesDaoProvider;

  public FavoritesModule_ProvideFavoritesFileInfoRepositoryFactory(FavoritesModule module,
      Provider<FavoriteDao> favoritesDaoProvider) {
    this.module = module;
    this.favoritesDaoProvider = favoritesDaoProvider;
  }

  @Override
  public FavoritesFileInfoRepository get() {
    // The binding is unscoped, so every get() yields a distinct repository instance over the
    // provided DAO.
    return provideFavoritesFileInfoRepository(module, favoritesDaoProvider.get());
  }

  public static FavoritesModule_ProvideFavoritesFileInfoRepositoryFactory create(
      FavoritesModule module, Provider<FavoriteDao> favoritesDaoProvider) {
    return new FavoritesModule_ProvideFavoritesFileInfoRepositoryFactory(module, favoritesDaoProvider);
  }

  public static FavoritesFileInfoRepository provideFavoritesFileInfoRepository(
      FavoritesModule instance, FavoriteDao favoritesDao) {
    // A null return from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideFavoritesFileInfoRepository(favoritesDao));
  }
}
