/*
 * Dagger factory for VideoFileThumbnail. It holds a provider of VideoThumbnailSetter and builds
 * each instance through the static newInstance, which create() and get() share as the only
 * construction paths.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.video;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoFileThumbnail_Factory implements Factory<VideoFileThumbnail> {
  private final Provider<VideoThumbnailSetter> thumbnailSetterProvider;

  public VideoFileThumbnail_Factory(Provider<VideoThumbnailSetter> thumbnailSetterProvider) {
    this.thumbnailSetterProvider = thumbnailSetterProvider;
  }

  @Override
  public VideoFileThumbnail get() {
    // Asks the provider for a setter and builds a new VideoFileThumbnail on every call; whether
    // the setter is shared depends on the provider.
    return newInstance(thumbnailSetterProvider.get());
  }

  public static VideoFileThumbnail_Factory create(
      Provider<VideoThumbnailSetter> thumbnailSetterProvider) {
    return new VideoFileThumbnail_Factory(thumbnailSetterProvider);
  }

  public static VideoFileThumbnail newInstance(VideoThumbnailSetter thumbnailSetter) {
    return new VideoFileThumbnail(thumbnailSetter);
  }
}
