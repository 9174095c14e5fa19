package app.di4;

import ui.image.ImageSpec;

import app.thumbnail2.ThumbnailSize;

/**
 * Builds an ImageSpec from a ThumbnailSize.
 */
public final class ImageSpecFactory implements Ap.e_2<ImageSpec> {
  private final FileManagerModule module;

  private final Qr.a_2<ThumbnailSize> argProvider;

  public ImageSpecFactory(FileManagerModule module, Qr.a_2<ThumbnailSize> argProvider) {
    this.module = module;
    this.argProvider = argProvider;
  }

  @Override
  public ImageSpec get() {
    // Fetches the size from its provider on each call.
    return provideImageSpec(module, argProvider.get());
  }

  public static ImageSpecFactory create(FileManagerModule module,
      Qr.a_2<ThumbnailSize> argProvider) {
    return new ImageSpecFactory(module, argProvider);
  }

  public static ImageSpec provideImageSpec(FileManagerModule instance, ThumbnailSize arg) {
    // The spec comes from instance.createAvatarOptions. Its return type must stay assignable to
    // ImageSpec.
    return Ap.h_2.d(instance.createAvatarOptions(arg));
  }
}
