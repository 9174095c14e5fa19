/*
 * Dagger factory that supplies a FileListInteractor built by FileManagerModule2.createRepository
 * from the favorites DAO and two mappers, one for favorite entities and one for favorite file
 * info. Every get() fetches the DAO and both mappers anew from their providers, casts each to its
 * type and passes them to the static provideService. Callers can also call provideService directly
 * with their own instances. Nothing is cached, so the lifetime of the result and of its inputs is
 * set by the module and the providers.
 */
package app.di4;

import app.favorite.dao.FavoriteDao;

import app.fileinfo.FileListInteractor;

import factories.FavoriteEntityMapper;
import factories.FavoriteFileInfoMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceFactory6 implements Factory {
  private final FileManagerModule2 module;

  /**
   * The three providers are kept in the same order as the module method's parameters.
   */
  private final Provider favoriteDaoProvider;

  private final Provider favoriteEntityMapperProvider;

  private final Provider favoriteFileInfoMapperProvider;

  public ServiceFactory6(
      FileManagerModule2 module,
      Provider favoriteDaoProvider,
      Provider favoriteEntityMapperProvider,
      Provider favoriteFileInfoMapperProvider) {
    this.module = module;
    this.favoriteDaoProvider = favoriteDaoProvider;
    this.favoriteEntityMapperProvider = favoriteEntityMapperProvider;
    this.favoriteFileInfoMapperProvider = favoriteFileInfoMapperProvider;
  }

  public static ServiceFactory6 create(
      FileManagerModule2 module,
      Provider favoriteDaoProvider,
      Provider favoriteEntityMapperProvider,
      Provider favoriteFileInfoMapperProvider) {
    return new ServiceFactory6(
        module,
        favoriteDaoProvider,
        favoriteEntityMapperProvider,
        favoriteFileInfoMapperProvider);
  }

  public static FileListInteractor provideService(
      FileManagerModule2 instance,
      FavoriteDao dao,
      FavoriteEntityMapper mapper,
      FavoriteFileInfoMapper infoMapper) {
    // The two mapper types differ, so the order dao, entity mapper, info mapper must match
    // createRepository. The result goes through Preconditions.checkNotNullFromProvides before the cast.
    return (FileListInteractor) Preconditions.checkNotNullFromProvides(instance.createRepository(dao, mapper, infoMapper));
  }

  @Override
  public FileListInteractor get() {
    return provideService(
        module,
        (FavoriteDao) favoriteDaoProvider.get(),
        (FavoriteEntityMapper) favoriteEntityMapperProvider.get(),
        (FavoriteFileInfoMapper) favoriteFileInfoMapperProvider.get());
  }
}
