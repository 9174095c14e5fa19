package app.di4;

import android.content.Context;
import app.filelist.layout.ThumbnailSize;

/**
 * Factory for the app.filelist.layout ThumbnailSize, built by the module from a context resolved
 * per call.
 */
public final class LayoutThumbnailSizeFactory implements Ap.e_2<ThumbnailSize> {
  private final FileManagerModule module;

  private final Qr.a_2<Context> provider;

  public LayoutThumbnailSizeFactory(FileManagerModule module, Qr.a_2<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static LayoutThumbnailSizeFactory create(FileManagerModule module, Qr.a_2<Context> provider) {
    return new LayoutThumbnailSizeFactory(module, provider);
  }

  public static ThumbnailSize provideLayoutThumbnailSize(FileManagerModule instance, Context provider) {
    return Ap.h_2.d(instance.createImageLoaderConfig(provider));
  }

  @Override
  public ThumbnailSize get() {
    return provideLayoutThumbnailSize(module, provider.get());
  }
}
