/*
 * Converts the layout ThumbnailSize into the core thumbnails ThumbnailSize through
 * FileManagerModule.provideDefaultIcon. The result is the input type that ImageSpecFactory needs.
 */
package app.di4;

import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ThumbnailSizeFactory implements Factory<ThumbnailSize> {
  private final FileManagerModule module;

  /**
   * The fully qualified name is needed because the imported ThumbnailSize is the core type, the
   * one this factory returns.
   */
  private final Provider<app.filelist.layout.ThumbnailSize> provider;

  public ThumbnailSizeFactory(FileManagerModule module,
      Provider<app.filelist.layout.ThumbnailSize> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ThumbnailSizeFactory create(FileManagerModule module,
      Provider<app.filelist.layout.ThumbnailSize> provider) {
    return new ThumbnailSizeFactory(module, provider);
  }

  public static ThumbnailSize provideThumbnailSize(FileManagerModule instance,
      app.filelist.layout.ThumbnailSize provider) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultIcon(provider));
  }

  @Override
  public ThumbnailSize get() {
    // The layout size is resolved on each call.
    return provideThumbnailSize(module, provider.get());
  }
}
