/*
 * Dagger factory for RAMemoryCleaner, which needs the image loader and two thumbnail caches: the
 * quick-tour one and the folder auto-upload one. It holds one provider per dependency and calls
 * none of them until get.
 */
package com.belnonex.evmelix.memory_utils;

import com.belnonex.evmelix.core.image.loading.ImageLoader;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.cached_provider.CachedFolderThumbnailsProvider;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCachedThumbnailsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RAMemoryCleaner_Factory implements Factory<RAMemoryCleaner> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<QuickTourCachedThumbnailsProvider> qtCacheProvider;

  private final Provider<CachedFolderThumbnailsProvider> autoUploadCacheProvider;

  public RAMemoryCleaner_Factory(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<QuickTourCachedThumbnailsProvider> qtCacheProvider,
      Provider<CachedFolderThumbnailsProvider> autoUploadCacheProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.qtCacheProvider = qtCacheProvider;
    this.autoUploadCacheProvider = autoUploadCacheProvider;
  }

  @Override
  public RAMemoryCleaner get() {
    // Each call resolves all three providers in constructor order and returns a fresh
    // RAMemoryCleaner. Whether the loader and caches are shared between cleaners depends on the
    // providers' scoping.
    return newInstance(imageLoaderProvider.get(), qtCacheProvider.get(), autoUploadCacheProvider.get());
  }

  public static RAMemoryCleaner_Factory create(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<QuickTourCachedThumbnailsProvider> qtCacheProvider,
      Provider<CachedFolderThumbnailsProvider> autoUploadCacheProvider) {
    return new RAMemoryCleaner_Factory(imageLoaderProvider, qtCacheProvider, autoUploadCacheProvider);
  }

  /**
   * Builds a cleaner straight from dependencies already at hand, without going through any
   * provider.
   */
  public static RAMemoryCleaner newInstance(ImageLoader imageLoader,
      QuickTourCachedThumbnailsProvider qtCacheProvider,
      CachedFolderThumbnailsProvider autoUploadCacheProvider) {
    return new RAMemoryCleaner(imageLoader, qtCacheProvider, autoUploadCacheProvider);
  }
}
