/*
 * Produces a PdfDecoder from a ThumbnailSizeCalculator via FileManagerModule.createListAdapter.
 * get() fetches the calculator and hands it with the module to the static method.
 * ThumbnailDecoderFactory takes the same module and calculator types but calls createItemDecorator
 * instead.
 */
package app.di4;

import app.thumbnail2.PdfDecoder;
import app.thumbnail2.ThumbnailSizeCalculator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PdfDecoderFactory implements Factory<PdfDecoder> {
  private final FileManagerModule module;

  /**
   * Read on every get(); only the provider is stored.
   */
  private final Provider<ThumbnailSizeCalculator> argProvider;

  public PdfDecoderFactory(FileManagerModule module,
      Provider<ThumbnailSizeCalculator> argProvider) {
    this.module = module;
    this.argProvider = argProvider;
  }

  @Override
  public PdfDecoder get() {
    return providePdfDecoder(module, argProvider.get());
  }

  public static PdfDecoderFactory create(FileManagerModule module,
      Provider<ThumbnailSizeCalculator> argProvider) {
    return new PdfDecoderFactory(module, argProvider);
  }

  public static PdfDecoder providePdfDecoder(FileManagerModule instance, ThumbnailSizeCalculator arg) {
    return Preconditions.checkNotNullFromProvides(instance.createListAdapter(arg));
  }
}
