/*
 * Supplies SearchCABConfigurationStrategyFactory instances to Dagger. The constructor only stores
 * four javax.inject Providers. Each get call pulls one value from every provider and hands them to
 * newInstance, which calls the target constructor. create is a static shortcut that wraps the same
 * four providers in a new factory. Nothing is cached here, so whether get returns shared
 * dependencies depends only on what the providers return.
 */
package com.belnonex.evmelix.views.contextbar.strategy.configuration;

import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.provider.EvmelixPathUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchCABConfigurationStrategyFactory_Factory implements Factory<SearchCABConfigurationStrategyFactory> {
  private final Provider<IFileInfoDecorator> fileInfoDecoratorProvider;

  private final Provider<IFavoritesController> favoritesControllerProvider;

  private final Provider<EvmelixPathUtils> evmelixPathUtilsProvider;

  private final Provider<EvmelixPathProvider> evmelixPathProvider;

  /**
   * Stores the providers without calling get on them, so no dependency is built until a strategy
   * factory is requested.
   */
  public SearchCABConfigurationStrategyFactory_Factory(
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<IFavoritesController> favoritesControllerProvider,
      Provider<EvmelixPathUtils> evmelixPathUtilsProvider,
      Provider<EvmelixPathProvider> evmelixPathProvider) {
    this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
    this.favoritesControllerProvider = favoritesControllerProvider;
    this.evmelixPathUtilsProvider = evmelixPathUtilsProvider;
    this.evmelixPathProvider = evmelixPathProvider;
  }

  @Override
  public SearchCABConfigurationStrategyFactory get() {
    // Providers are resolved on every get call, in the same order as the parameters of newInstance
    // and of the target constructor.
    return newInstance(
        fileInfoDecoratorProvider.get(),
        favoritesControllerProvider.get(),
        evmelixPathUtilsProvider.get(),
        evmelixPathProvider.get());
  }

  /**
   * Static equivalent of the constructor; like it, this calls get on none of the providers.
   */
  public static SearchCABConfigurationStrategyFactory_Factory create(
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<IFavoritesController> favoritesControllerProvider,
      Provider<EvmelixPathUtils> evmelixPathUtilsProvider,
      Provider<EvmelixPathProvider> evmelixPathProvider) {
    return new SearchCABConfigurationStrategyFactory_Factory(
        fileInfoDecoratorProvider,
        favoritesControllerProvider,
        evmelixPathUtilsProvider,
        evmelixPathProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build the target without Provider
   * wrappers.
   */
  public static SearchCABConfigurationStrategyFactory newInstance(
      IFileInfoDecorator fileInfoDecorator,
      IFavoritesController favoritesController,
      EvmelixPathUtils evmelixPathUtils,
      EvmelixPathProvider evmelixPathProvider) {
    return new SearchCABConfigurationStrategyFactory(
        fileInfoDecorator, favoritesController, evmelixPathUtils, evmelixPathProvider);
  }
}
