/*
 * Supplies the list of supported file thumbnails to the dependency graph. It fetches a photo
 * thumbnail and a video thumbnail from the providers given at construction and passes both to
 * SettingsModule.defaultSupportedThumbnails. The static helper null-checks the module's result
 * before it is returned.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.FileThumbnail;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.photo.PhotoFileThumbnail;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.video.VideoFileThumbnail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class SettingsModule_DefaultSupportedThumbnailsFactory implements Factory<List<FileThumbnail>> {
  private final SettingsModule module;

  private final Provider<PhotoFileThumbnail> photoFileThumbnailProvider;

  private final Provider<VideoFileThumbnail> videoFileThumbnailProvider;

  public SettingsModule_DefaultSupportedThumbnailsFactory(SettingsModule module,
      Provider<PhotoFileThumbnail> photoFileThumbnailProvider,
      Provider<VideoFileThumbnail> videoFileThumbnailProvider) {
    this.module = module;
    this.photoFileThumbnailProvider = photoFileThumbnailProvider;
    this.videoFileThumbnailProvider = videoFileThumbnailProvider;
  }

  @Override
  public List<FileThumbnail> get() {
    // Both providers are queried on every call, photo first and then video. This factory keeps no
    // reference to the resulting list, so nothing is cached here.
    return defaultSupportedThumbnails(module, photoFileThumbnailProvider.get(), videoFileThumbnailProvider.get());
  }

  public static SettingsModule_DefaultSupportedThumbnailsFactory create(SettingsModule module,
      Provider<PhotoFileThumbnail> photoFileThumbnailProvider,
      Provider<VideoFileThumbnail> videoFileThumbnailProvider) {
    return new SettingsModule_DefaultSupportedThumbnailsFactory(module, photoFileThumbnailProvider, videoFileThumbnailProvider);
  }

  public static List<FileThumbnail> defaultSupportedThumbnails(SettingsModule instance,
      PhotoFileThumbnail photoFileThumbnail, VideoFileThumbnail videoFileThumbnail) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null list is never injected.
    return Preconditions.checkNotNullFromProvides(instance.defaultSupportedThumbnails(photoFileThumbnail, videoFileThumbnail));
  }
}
