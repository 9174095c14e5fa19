/*
 * Feeds the @GridItem ThumbnailSize into ThumbnailsModule.provideGridImageOptions to get
 * center-crop loader options with no RoundedCorners. The provider field's type carries no
 * qualifier, so the component must pass the grid-size provider to create.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.image.loading.options.ImageLoaderOptions;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThumbnailsModule_ProvideGridImageOptionsFactory implements Factory<ImageLoaderOptions> {
  private final ThumbnailsModule module;

  private final Provider<ThumbnailSize> thumbnailSizeGridProvider;

  public ThumbnailsModule_ProvideGridImageOptionsFactory(ThumbnailsModule module,
      Provider<ThumbnailSize> thumbnailSizeGridProvider) {
    this.module = module;
    this.thumbnailSizeGridProvider = thumbnailSizeGridProvider;
  }

  @Override
  public ImageLoaderOptions get() {
    // The size is fetched on each call, before the options are built.
    return provideGridImageOptions(module, thumbnailSizeGridProvider.get());
  }

  public static ThumbnailsModule_ProvideGridImageOptionsFactory create(ThumbnailsModule module,
      Provider<ThumbnailSize> thumbnailSizeGridProvider) {
    return new ThumbnailsModule_ProvideGridImageOptionsFactory(module, thumbnailSizeGridProvider);
  }

  public static ImageLoaderOptions provideGridImageOptions(ThumbnailsModule instance,
      ThumbnailSize thumbnailSizeGrid) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGridImageOptions(thumbnailSizeGrid));
  }
}
