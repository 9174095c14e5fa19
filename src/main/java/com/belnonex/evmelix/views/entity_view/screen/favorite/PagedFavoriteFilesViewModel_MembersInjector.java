/*
 * Fills three fields of an existing PagedFavoriteFilesViewModel from dagger Providers: a favorites
 * file-info repository, a favorites controller and a QuickTourCleaner. The constructor, or create,
 * stores the three providers. injectMembers then calls each provider's get once, in a fixed order,
 * and passes the result to a static setter that assigns the field directly. The static setters can
 * also be called on their own to set a single field without any provider.
 */
package com.belnonex.evmelix.views.entity_view.screen.favorite;

import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.repository.FavoritesFileInfoRepository;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCleaner;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PagedFavoriteFilesViewModel_MembersInjector implements MembersInjector<PagedFavoriteFilesViewModel> {
  private final Provider<FavoritesFileInfoRepository> favoriteFileInfoRepositoryProvider;

  private final Provider<IFavoritesController> favoritesControllerProvider;

  private final Provider<QuickTourCleaner> qtCleanerProvider;

  public PagedFavoriteFilesViewModel_MembersInjector(
      Provider<FavoritesFileInfoRepository> favoriteFileInfoRepositoryProvider,
      Provider<IFavoritesController> favoritesControllerProvider,
      Provider<QuickTourCleaner> qtCleanerProvider) {
    this.favoriteFileInfoRepositoryProvider = favoriteFileInfoRepositoryProvider;
    this.favoritesControllerProvider = favoritesControllerProvider;
    this.qtCleanerProvider = qtCleanerProvider;
  }

  public static MembersInjector<PagedFavoriteFilesViewModel> create(
      Provider<FavoritesFileInfoRepository> favoriteFileInfoRepositoryProvider,
      Provider<IFavoritesController> favoritesControllerProvider,
      Provider<QuickTourCleaner> qtCleanerProvider) {
    return new PagedFavoriteFilesViewModel_MembersInjector(
        favoriteFileInfoRepositoryProvider, favoritesControllerProvider, qtCleanerProvider);
  }

  /**
   * Each call asks the providers again. Whether two injected view models share the same
   * repository, controller or cleaner therefore depends on how the providers are scoped, not on
   * this class.
   */
  @Override
  public void injectMembers(PagedFavoriteFilesViewModel instance) {
    injectFavoriteFileInfoRepository(instance, favoriteFileInfoRepositoryProvider.get());
    injectFavoritesController(instance, favoritesControllerProvider.get());
    injectQtCleaner(instance, qtCleanerProvider.get());
  }

  public static void injectFavoriteFileInfoRepository(PagedFavoriteFilesViewModel instance,
      FavoritesFileInfoRepository favoriteFileInfoRepository) {
    // Assigns the field directly, so the field must not be private. There is no null check: if a
    // provider yields null, the field is left null.
    instance.favoriteFileInfoRepository = favoriteFileInfoRepository;
  }

  public static void injectFavoritesController(PagedFavoriteFilesViewModel instance,
      IFavoritesController favoritesController) {
    instance.favoritesController = favoritesController;
  }

  public static void injectQtCleaner(PagedFavoriteFilesViewModel instance,
      QuickTourCleaner qtCleaner) {
    instance.qtCleaner = qtCleaner;
  }
}
