package app.di4;

import app.thumbnail2.ThumbnailSize;
import ui.image.ImageSpec;

/**
 * Factory for ImageSpec built from the app.thumbnail2 ThumbnailSize, which ThumbnailSizeFactory
 * derives from the layout size.
 */
public final class ImageSpecFactory implements Ap.e_2<ImageSpec> {
  private final FileManagerModule module;

  private final Qr.a_2<ThumbnailSize> provider;

  public ImageSpecFactory(FileManagerModule module, Qr.a_2<ThumbnailSize> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ImageSpecFactory create(FileManagerModule module,
      Qr.a_2<ThumbnailSize> provider) {
    return new ImageSpecFactory(module, provider);
  }

  public static ImageSpec provideImageSpec(FileManagerModule instance, ThumbnailSize provider) {
    return Ap.h_2.d(instance.createThumbnailOptions(provider));
  }

  @Override
  public ImageSpec get() {
    return provideImageSpec(module, provider.get());
  }
}
