package app.di4;

import app.cache2.BitmapPool;
import app.evrimex.move.BitmapLoadTaskFactory;
import app.remote.api.RemoteFileService;
import app.thumbnail2.ThumbnailSizeCalculator;
import app.preview.FilesImagePreviewLoader;

/**
 * Static-only helper. The loader is built by FileManagerModule.create, which returns an
 * ImageRequestBuilder.
 */
public abstract class ActionFactory implements Ap.e_2 {
  public static FilesImagePreviewLoader provideAction(FileManagerModule instance,
      ThumbnailSizeCalculator thumbnailSizeOps, BitmapPool bitmapPool,
      BitmapLoadTaskFactory bitmapLoadTaskFactory, RemoteFileService cacheRepository) {
    // The four arguments must stay in the order the module method declares.
    return (FilesImagePreviewLoader) Ap.h_2.d(instance.create(thumbnailSizeOps, bitmapPool, bitmapLoadTaskFactory, cacheRepository));
  }
}
