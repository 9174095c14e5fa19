/*
 * Builds a new PhotoItem on each get, fetching a loader and a FileProcessingManager from their
 * Providers at that moment. createItem does the same from values already resolved. PhotoItem
 * stores the manager but exposes only the loader.
 */
package app.photo;

import app.crypto.FileProcessingManager;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("nullness")
public final class PhotoItemFactory implements Factory<PhotoItem> {
  private final Provider<ImageViewLoader> loaderProvider;

  private final Provider<FileProcessingManager> infoProvider;

  public PhotoItemFactory(Provider<ImageViewLoader> loaderProvider, Provider<FileProcessingManager> infoProvider) {
    this.loaderProvider = loaderProvider;
    this.infoProvider = infoProvider;
  }

  @Override
  public PhotoItem get() {
    return createItem(loaderProvider.get(), infoProvider.get());
  }

  public static PhotoItemFactory create(Provider<ImageViewLoader> loaderProvider, Provider<FileProcessingManager> infoProvider) {
    return new PhotoItemFactory(loaderProvider, infoProvider);
  }

  public static PhotoItem createItem(ImageViewLoader loader, FileProcessingManager fileInfo) {
    return new PhotoItem(loader, fileInfo);
  }
}
