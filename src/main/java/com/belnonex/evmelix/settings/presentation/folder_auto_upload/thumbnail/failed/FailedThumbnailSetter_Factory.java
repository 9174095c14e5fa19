/*
 * Dagger factory for FailedThumbnailSetter: get builds a new setter on each call from a loader
 * taken from the provider, create wraps a provider, and newInstance builds from a loader in hand.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.failed;

import com.belnonex.evmelix.core.image.loading.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FailedThumbnailSetter_Factory implements Factory<FailedThumbnailSetter> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public FailedThumbnailSetter_Factory(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public FailedThumbnailSetter get() {
    // Each setter made here gets its own CounterOverlaySetter.
    return newInstance(imageLoaderProvider.get());
  }

  public static FailedThumbnailSetter_Factory create(Provider<ImageLoader> imageLoaderProvider) {
    return new FailedThumbnailSetter_Factory(imageLoaderProvider);
  }

  public static FailedThumbnailSetter newInstance(ImageLoader imageLoader) {
    return new FailedThumbnailSetter(imageLoader);
  }
}
