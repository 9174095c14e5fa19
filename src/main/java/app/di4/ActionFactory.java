/*
 * Holds one static helper that passes its four arguments, in the same order, to
 * FileManagerModule.create and returns the image preview loader. A null loader raises
 * NullPointerException. Being abstract, the class declares no get() of its own, so callers use
 * provideAction directly.
 */
package app.di4;

import app.cache2.BitmapPool;
import app.evrimex.move.BitmapLoadTaskFactory;
import app.remote.api.RemoteFileService;
import app.thumbnail2.ThumbnailSizeCalculator;
import app.preview.FilesImagePreviewLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ActionFactory implements Factory {
  public static FilesImagePreviewLoader provideAction(FileManagerModule instance,
      ThumbnailSizeCalculator thumbnailSizeOps, BitmapPool bitmapPool,
      BitmapLoadTaskFactory bitmapLoadTaskFactory, RemoteFileService cacheRepository) {
    return (FilesImagePreviewLoader) Preconditions.checkNotNullFromProvides(instance.create(thumbnailSizeOps, bitmapPool, bitmapLoadTaskFactory, cacheRepository));
  }
}
