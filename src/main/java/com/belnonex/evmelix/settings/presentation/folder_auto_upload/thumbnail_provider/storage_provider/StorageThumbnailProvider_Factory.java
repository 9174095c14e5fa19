/*
 * Dagger factory that builds the storage thumbnail provider from three providers: the job manager,
 * the Android context and the failed-file thumbnail. Each get() asks every provider for a value
 * and passes the values to the constructor, so any sharing of instances depends on how those
 * providers are scoped.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.storage_provider;

import android.content.Context;

import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.failed.FailedFileThumbnail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageThumbnailProvider_Factory implements Factory<StorageThumbnailProvider> {
  private final Provider<StorageReadJobManager> jobManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FailedFileThumbnail> failedFileThumbnailProvider;

  public StorageThumbnailProvider_Factory(Provider<StorageReadJobManager> jobManagerProvider,
      Provider<Context> contextProvider,
      Provider<FailedFileThumbnail> failedFileThumbnailProvider) {
    this.jobManagerProvider = jobManagerProvider;
    this.contextProvider = contextProvider;
    this.failedFileThumbnailProvider = failedFileThumbnailProvider;
  }

  @Override
  public StorageThumbnailProvider get() {
    // Providers are queried in constructor-argument order, once per get().
    return newInstance(jobManagerProvider.get(), contextProvider.get(), failedFileThumbnailProvider.get());
  }

  /**
   * Each create() call returns a new factory holding the given providers.
   */
  public static StorageThumbnailProvider_Factory create(
      Provider<StorageReadJobManager> jobManagerProvider, Provider<Context> contextProvider,
      Provider<FailedFileThumbnail> failedFileThumbnailProvider) {
    return new StorageThumbnailProvider_Factory(jobManagerProvider, contextProvider, failedFileThumbnailProvider);
  }

  /**
   * Static path for a caller that already holds the three dependencies and needs no providers.
   */
  public static StorageThumbnailProvider newInstance(StorageReadJobManager jobManager,
      Context context, FailedFileThumbnail failedFileThumbnail) {
    return new StorageThumbnailProvider(jobManager, context, failedFileThumbnail);
  }
}
