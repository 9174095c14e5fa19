/*
 * Derives an ImageSpec from a ThumbnailSize using FileManagerModule.createAvatarOptions. The
 * factory stores the module and a ThumbnailSize provider; get() resolves the size first, then the
 * static method builds the spec and null-checks it.
 */
package app.di4;

import ui.image.ImageSpec;

import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ImageSpecFactory2 implements Factory<ImageSpec> {
  private final FileManagerModule module;

  /**
   * Several factories here yield ThumbnailSize, so which one feeds this provider is decided by the
   * caller of create().
   */
  private final Provider<ThumbnailSize> argProvider;

  public ImageSpecFactory2(FileManagerModule module, Provider<ThumbnailSize> argProvider) {
    this.module = module;
    this.argProvider = argProvider;
  }

  @Override
  public ImageSpec get() {
    return provideImageSpec(module, argProvider.get());
  }

  public static ImageSpecFactory2 create(FileManagerModule module,
      Provider<ThumbnailSize> argProvider) {
    return new ImageSpecFactory2(module, argProvider);
  }

  public static ImageSpec provideImageSpec(FileManagerModule instance, ThumbnailSize arg) {
    return Preconditions.checkNotNullFromProvides(instance.createAvatarOptions(arg));
  }
}
