/*
 * Exposes FavoritesModule.provideFavoritesController as a Dagger Factory. get() pulls the concrete
 * FavoritesController from its provider and passes it through the module, which returns that same
 * object typed as IFavoritesController.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.manager.FavoritesController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoritesModule_ProvideFavoritesControllerFactory implements Factory<IFavoritesController> {
  private final FavoritesModule module;

  private final Provider<FavoritesController> favoritesControllerProvider;

  public FavoritesModule_ProvideFavoritesControllerFactory(FavoritesModule module,
      Provider<FavoritesController> favoritesControllerProvider) {
    this.module = module;
    this.favoritesControllerProvider = favoritesControllerProvider;
  }

  @Override
  public IFavoritesController get() {
    // The result is whatever the provider yields; the module adds no copy or wrapper around it.
    return provideFavoritesController(module, favoritesControllerProvider.get());
  }

  public static FavoritesModule_ProvideFavoritesControllerFactory create(FavoritesModule module,
      Provider<FavoritesController> favoritesControllerProvider) {
    return new FavoritesModule_ProvideFavoritesControllerFactory(module, favoritesControllerProvider);
  }

  public static IFavoritesController provideFavoritesController(FavoritesModule instance,
      FavoritesController favoritesController) {
    // A null controller from the provider is caught here and reported as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFavoritesController(favoritesController));
  }
}
