/*
 * Takes the GridModeConfig from its provider and asks ThumbnailsModule for the grid thumbnail
 * size, which is the config's own getThumbnailSize result. The module's @Singleton caching is
 * applied by the component around this factory, so get() itself recomputes on every call.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.utils.file_view_display_params.GridModeConfig;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThumbnailsModule_ProvideGridItemThumbnailSizeFactory implements Factory<ThumbnailSize> {
  private final ThumbnailsModule module;

  /**
   * The config provider. Each get() calls it before the module method.
   */
  private final Provider<GridModeConfig> gridModeConfigProvider;

  public ThumbnailsModule_ProvideGridItemThumbnailSizeFactory(ThumbnailsModule module,
      Provider<GridModeConfig> gridModeConfigProvider) {
    this.module = module;
    this.gridModeConfigProvider = gridModeConfigProvider;
  }

  @Override
  public ThumbnailSize get() {
    return provideGridItemThumbnailSize(module, gridModeConfigProvider.get());
  }

  public static ThumbnailsModule_ProvideGridItemThumbnailSizeFactory create(ThumbnailsModule module,
      Provider<GridModeConfig> gridModeConfigProvider) {
    return new ThumbnailsModule_ProvideGridItemThumbnailSizeFactory(module, gridModeConfigProvider);
  }

  public static ThumbnailSize provideGridItemThumbnailSize(ThumbnailsModule instance,
      GridModeConfig gridModeConfig) {
    // A null from getThumbnailSize passes through the module and is rejected here with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGridItemThumbnailSize(gridModeConfig));
  }
}
