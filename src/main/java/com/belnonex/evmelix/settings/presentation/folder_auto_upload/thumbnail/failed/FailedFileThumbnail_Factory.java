/*
 * Dagger factory for FailedFileThumbnail: get builds a new instance on each call from a setter
 * taken from the provider, and newInstance builds one from a setter already in hand.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.failed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FailedFileThumbnail_Factory implements Factory<FailedFileThumbnail> {
  private final Provider<FailedThumbnailSetter> thumbnailSetterProvider;

  public FailedFileThumbnail_Factory(Provider<FailedThumbnailSetter> thumbnailSetterProvider) {
    this.thumbnailSetterProvider = thumbnailSetterProvider;
  }

  @Override
  public FailedFileThumbnail get() {
    // The provider is asked on every call, so whether setters are shared depends on it.
    return newInstance(thumbnailSetterProvider.get());
  }

  public static FailedFileThumbnail_Factory create(
      Provider<FailedThumbnailSetter> thumbnailSetterProvider) {
    return new FailedFileThumbnail_Factory(thumbnailSetterProvider);
  }

  public static FailedFileThumbnail newInstance(FailedThumbnailSetter thumbnailSetter) {
    return new FailedFileThumbnail(thumbnailSetter);
  }
}
