/*
 * Exposes LocalFilesModule.provideLocalImagesCacheImageLoaderCache as a Dagger Factory. get
 * fetches the ImageLoader from its provider, hands it to the module method and returns the cache
 * that loader reports. A null cache raises a NullPointerException instead of being injected. The
 * Singleton scope on the module method is not applied in this class, so repeated get calls ask the
 * loader again.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.image.loading.ImageLoader;
import com.belnonex.evmelix.core.image.loading.ImageLoaderCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalFilesModule_ProvideLocalImagesCacheImageLoaderCacheFactory implements Factory<ImageLoaderCache> {
  private final LocalFilesModule module;

  private final Provider<ImageLoader> imageLoaderProvider;

  public LocalFilesModule_ProvideLocalImagesCacheImageLoaderCacheFactory(
      LocalFilesModule module, Provider<ImageLoader> imageLoaderProvider) {
    this.module = module;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public ImageLoaderCache get() {
    return provideLocalImagesCacheImageLoaderCache(module, imageLoaderProvider.get());
  }

  public static LocalFilesModule_ProvideLocalImagesCacheImageLoaderCacheFactory create(LocalFilesModule module,
      Provider<ImageLoader> imageLoaderProvider) {
    return new LocalFilesModule_ProvideLocalImagesCacheImageLoaderCacheFactory(module, imageLoaderProvider);
  }

  public static ImageLoaderCache provideLocalImagesCacheImageLoaderCache(LocalFilesModule instance, ImageLoader imageLoader) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalImagesCacheImageLoaderCache(imageLoader));
  }
}
