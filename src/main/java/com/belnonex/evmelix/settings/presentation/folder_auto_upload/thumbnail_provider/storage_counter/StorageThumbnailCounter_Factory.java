/*
 * Dagger factory that builds StorageThumbnailCounter from a Provider of StorageCountJobManager and
 * a Provider of Context.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.storage_counter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageThumbnailCounter_Factory implements Factory<StorageThumbnailCounter> {
  private final Provider<StorageCountJobManager> jobManagerProvider;

  private final Provider<Context> contextProvider;

  public StorageThumbnailCounter_Factory(Provider<StorageCountJobManager> jobManagerProvider,
      Provider<Context> contextProvider) {
    this.jobManagerProvider = jobManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public StorageThumbnailCounter get() {
    // Each call resolves both Providers and returns a new counter.
    return newInstance(jobManagerProvider.get(), contextProvider.get());
  }

  /**
   * Only stores the Providers; nothing is resolved until get runs.
   */
  public static StorageThumbnailCounter_Factory create(
      Provider<StorageCountJobManager> jobManagerProvider, Provider<Context> contextProvider) {
    return new StorageThumbnailCounter_Factory(jobManagerProvider, contextProvider);
  }

  /**
   * Builds the counter directly from dependencies the caller already holds.
   */
  public static StorageThumbnailCounter newInstance(StorageCountJobManager jobManager,
      Context context) {
    return new StorageThumbnailCounter(jobManager, context);
  }
}
