/*
 * Dagger factory that builds CachedFolderThumbnailsProvider from four injected Providers: the
 * thumbnail provider, the counter, the desired file types and the items quantity.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.cached_provider;

import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.FileThumbnail;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.storage_counter.StorageThumbnailCounter;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.storage_provider.StorageThumbnailProvider;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class CachedFolderThumbnailsProvider_Factory implements Factory<CachedFolderThumbnailsProvider> {
  /**
   * Each field is kept unresolved, so no dependency is built until get runs.
   */
  private final Provider<StorageThumbnailProvider> thumbnailProvider;

  private final Provider<StorageThumbnailCounter> storageThumbnailCounterProvider;

  private final Provider<List<FileThumbnail>> desiredFileTypesProvider;

  private final Provider<Integer> itemsQuantityProvider;

  public CachedFolderThumbnailsProvider_Factory(
      Provider<StorageThumbnailProvider> thumbnailProvider,
      Provider<StorageThumbnailCounter> storageThumbnailCounterProvider,
      Provider<List<FileThumbnail>> desiredFileTypesProvider,
      Provider<Integer> itemsQuantityProvider) {
    this.thumbnailProvider = thumbnailProvider;
    this.storageThumbnailCounterProvider = storageThumbnailCounterProvider;
    this.desiredFileTypesProvider = desiredFileTypesProvider;
    this.itemsQuantityProvider = itemsQuantityProvider;
  }

  @Override
    public CachedFolderThumbnailsProvider get() {
    // Each call asks every Provider for a value and constructs a new provider object; the factory
    // itself keeps no instance.
    return newInstance(thumbnailProvider.get(), storageThumbnailCounterProvider.get(), desiredFileTypesProvider.get(), itemsQuantityProvider.get());
  }

  /**
   * Only stores the four Providers and resolves none of them.
   */
  public static CachedFolderThumbnailsProvider_Factory create(
      Provider<StorageThumbnailProvider> thumbnailProvider,
      Provider<StorageThumbnailCounter> storageThumbnailCounterProvider,
      Provider<List<FileThumbnail>> desiredFileTypesProvider,
      Provider<Integer> itemsQuantityProvider) {
    return new CachedFolderThumbnailsProvider_Factory(thumbnailProvider, storageThumbnailCounterProvider, desiredFileTypesProvider, itemsQuantityProvider);
  }

  /**
   * Lets a caller pass ready-made dependencies directly, bypassing the Providers.
   */
  public static CachedFolderThumbnailsProvider newInstance(StorageThumbnailProvider thumbnailProvider,
      StorageThumbnailCounter storageThumbnailCounter, List<FileThumbnail> desiredFileTypes,
      Integer itemsQuantity) {
    return new CachedFolderThumbnailsProvider(thumbnailProvider, storageThumbnailCounter, desiredFileTypes, itemsQuantity);
  }
}
