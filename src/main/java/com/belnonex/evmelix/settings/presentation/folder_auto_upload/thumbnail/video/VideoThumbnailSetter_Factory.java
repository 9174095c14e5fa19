/*
 * Dagger factory for VideoThumbnailSetter. It holds a provider of ImageLoader and builds each
 * instance through the static newInstance, which create() and get() share as the only construction
 * paths.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.video;

import com.belnonex.evmelix.core.image.loading.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoThumbnailSetter_Factory implements Factory<VideoThumbnailSetter> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public VideoThumbnailSetter_Factory(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public VideoThumbnailSetter get() {
    // Asks the provider for an ImageLoader and builds a new VideoThumbnailSetter on every call,
    // with its own CounterOverlaySetter.
    return newInstance(imageLoaderProvider.get());
  }

  public static VideoThumbnailSetter_Factory create(Provider<ImageLoader> imageLoaderProvider) {
    return new VideoThumbnailSetter_Factory(imageLoaderProvider);
  }

  public static VideoThumbnailSetter newInstance(ImageLoader imageLoader) {
    return new VideoThumbnailSetter(imageLoader);
  }
}
