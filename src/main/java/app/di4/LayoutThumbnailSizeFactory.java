/*
 * Derives the layout ThumbnailSize from a Context through
 * FileManagerModule.createImageLoaderConfig. ThumbnailSizeFactory and ViewModelFactory both take
 * this layout type as an input.
 */
package app.di4;

import android.content.Context;
import app.filelist.layout.ThumbnailSize;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LayoutThumbnailSizeFactory implements Factory<ThumbnailSize> {
  private final FileManagerModule module;

  private final Provider<Context> provider;

  public LayoutThumbnailSizeFactory(FileManagerModule module, Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static LayoutThumbnailSizeFactory create(FileManagerModule module, Provider<Context> provider) {
    return new LayoutThumbnailSizeFactory(module, provider);
  }

  /**
   * Throws if the module returns null, so consumers never receive a missing size.
   */
  public static ThumbnailSize provideLayoutThumbnailSize(FileManagerModule instance, Context provider) {
    return Preconditions.checkNotNullFromProvides(instance.createImageLoaderConfig(provider));
  }

  @Override
  public ThumbnailSize get() {
    // The Context is pulled from the provider on each call.
    return provideLayoutThumbnailSize(module, provider.get());
  }
}
