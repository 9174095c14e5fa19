/*
 * Dagger factory for PhotoThumbnailSetter. It holds a provider of ImageLoader and builds each
 * instance through the static newInstance, which create() and get() share as the only construction
 * paths.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.photo;

import com.belnonex.evmelix.core.image.loading.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoThumbnailSetter_Factory implements Factory<PhotoThumbnailSetter> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public PhotoThumbnailSetter_Factory(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public PhotoThumbnailSetter get() {
    // Asks the provider for an ImageLoader and builds a new PhotoThumbnailSetter on every call,
    // with its own CounterOverlaySetter.
    return newInstance(imageLoaderProvider.get());
  }

  public static PhotoThumbnailSetter_Factory create(Provider<ImageLoader> imageLoaderProvider) {
    return new PhotoThumbnailSetter_Factory(imageLoaderProvider);
  }

  public static PhotoThumbnailSetter newInstance(ImageLoader imageLoader) {
    return new PhotoThumbnailSetter(imageLoader);
  }
}
