/*
 * Builds an ImageSpec from the core thumbnails ThumbnailSize through
 * FileManagerModule.createThumbnailOptions.
 */
package app.di4;

import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import ui.image.ImageSpec;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ImageSpecFactory implements Factory<ImageSpec> {
  private final FileManagerModule module;

  /**
   * This is the core thumbnails ThumbnailSize, not app.filelist.layout.ThumbnailSize.
   * ThumbnailSizeFactory produces this type from the layout one.
   */
  private final Provider<ThumbnailSize> provider;

  public ImageSpecFactory(FileManagerModule module, Provider<ThumbnailSize> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ImageSpecFactory create(FileManagerModule module,
      Provider<ThumbnailSize> provider) {
    return new ImageSpecFactory(module, provider);
  }

  public static ImageSpec provideImageSpec(FileManagerModule instance, ThumbnailSize provider) {
    // Throws if createThumbnailOptions returns null.
    return Preconditions.checkNotNullFromProvides(instance.createThumbnailOptions(provider));
  }

  @Override
  public ImageSpec get() {
    // The size is resolved anew on each call.
    return provideImageSpec(module, provider.get());
  }
}
