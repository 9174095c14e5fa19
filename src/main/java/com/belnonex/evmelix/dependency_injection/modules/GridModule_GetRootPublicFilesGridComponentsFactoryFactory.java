/*
 * Exposes GridModule.getRootPublicFilesGridComponentsFactory as a Dagger Factory. Its fields and
 * call path mirror the default grid factory. Only the module method it invokes differs, and that
 * method passes AllUnavailableItemSelectionAvailability to the new GridComponentsFactory.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.image.loading.ImageLoader;
import com.belnonex.evmelix.core.image.loading.options.ImageLoaderOptions;
import com.belnonex.evmelix.views.entity_view.entity_item_view.factory.grid.GridComponentsFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GridModule_GetRootPublicFilesGridComponentsFactoryFactory implements Factory<GridComponentsFactory> {
  private final GridModule module;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ImageLoaderOptions> gridImageOptionsProvider;

  public GridModule_GetRootPublicFilesGridComponentsFactoryFactory(GridModule module,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ImageLoaderOptions> gridImageOptionsProvider) {
    this.module = module;
    this.imageLoaderProvider = imageLoaderProvider;
    this.gridImageOptionsProvider = gridImageOptionsProvider;
  }

  @Override
  public GridComponentsFactory get() {
    // Each call creates a new GridComponentsFactory from freshly resolved loader and options;
    // nothing is reused between calls.
    return getRootPublicFilesGridComponentsFactory(module, imageLoaderProvider.get(), gridImageOptionsProvider.get());
  }

  public static GridModule_GetRootPublicFilesGridComponentsFactoryFactory create(GridModule module,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ImageLoaderOptions> gridImageOptionsProvider) {
    return new GridModule_GetRootPublicFilesGridComponentsFactoryFactory(module, imageLoaderProvider, gridImageOptionsProvider);
  }

  public static GridComponentsFactory getRootPublicFilesGridComponentsFactory(GridModule instance,
      ImageLoader imageLoader, ImageLoaderOptions options) {
    // Rejects a null module result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getRootPublicFilesGridComponentsFactory(imageLoader, options));
  }
}
