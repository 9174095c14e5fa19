/*
 * Turns the @ListItem ThumbnailSize into image loader options via
 * ThumbnailsModule.provideListImageOptions, which center-crops to that size and adds
 * RoundedCorners(10). The field's type carries no qualifier, so the component is responsible for
 * supplying the list-size provider.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.image.loading.options.ImageLoaderOptions;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThumbnailsModule_ProvideListImageOptionsFactory implements Factory<ImageLoaderOptions> {
  private final ThumbnailsModule module;

  private final Provider<ThumbnailSize> thumbnailSizeListProvider;

  public ThumbnailsModule_ProvideListImageOptionsFactory(ThumbnailsModule module,
      Provider<ThumbnailSize> thumbnailSizeListProvider) {
    this.module = module;
    this.thumbnailSizeListProvider = thumbnailSizeListProvider;
  }

  @Override
  public ImageLoaderOptions get() {
    // The size is fetched on each call, before the options are built.
    return provideListImageOptions(module, thumbnailSizeListProvider.get());
  }

  public static ThumbnailsModule_ProvideListImageOptionsFactory create(ThumbnailsModule module,
      Provider<ThumbnailSize> thumbnailSizeListProvider) {
    return new ThumbnailsModule_ProvideListImageOptionsFactory(module, thumbnailSizeListProvider);
  }

  public static ImageLoaderOptions provideListImageOptions(ThumbnailsModule instance,
      ThumbnailSize thumbnailSize) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideListImageOptions(thumbnailSize));
  }
}
