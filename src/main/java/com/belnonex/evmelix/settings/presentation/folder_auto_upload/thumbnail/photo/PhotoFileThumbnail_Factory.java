/*
 * Dagger factory for PhotoFileThumbnail. It holds a provider of PhotoThumbnailSetter and builds
 * each instance through the static newInstance, which create() and get() share as the only
 * construction paths.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.photo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoFileThumbnail_Factory implements Factory<PhotoFileThumbnail> {
  private final Provider<PhotoThumbnailSetter> thumbnailSetterProvider;

  public PhotoFileThumbnail_Factory(Provider<PhotoThumbnailSetter> thumbnailSetterProvider) {
    this.thumbnailSetterProvider = thumbnailSetterProvider;
  }

  @Override
  public PhotoFileThumbnail get() {
    // Asks the provider for a setter and builds a new PhotoFileThumbnail on every call; whether
    // the setter is shared depends on the provider.
    return newInstance(thumbnailSetterProvider.get());
  }

  public static PhotoFileThumbnail_Factory create(
      Provider<PhotoThumbnailSetter> thumbnailSetterProvider) {
    return new PhotoFileThumbnail_Factory(thumbnailSetterProvider);
  }

  public static PhotoFileThumbnail newInstance(PhotoThumbnailSetter thumbnailSetter) {
    return new PhotoFileThumbnail(thumbnailSetter);
  }
}
