package app.di4;

import app.thumbnail2.PdfDecoder;
import app.thumbnail2.ThumbnailSizeCalculator;

/**
 * Builds a PdfDecoder from a ThumbnailSizeCalculator.
 */
public final class PdfDecoderFactory implements Ap.e_2<PdfDecoder> {
  private final FileManagerModule module;

  private final Qr.a_2<ThumbnailSizeCalculator> argProvider;

  public PdfDecoderFactory(FileManagerModule module,
      Qr.a_2<ThumbnailSizeCalculator> argProvider) {
    this.module = module;
    this.argProvider = argProvider;
  }

  @Override
  public PdfDecoder get() {
    // Fetches a calculator on every call. This factory caches nothing.
    return providePdfDecoder(module, argProvider.get());
  }

  public static PdfDecoderFactory create(FileManagerModule module,
      Qr.a_2<ThumbnailSizeCalculator> argProvider) {
    return new PdfDecoderFactory(module, argProvider);
  }

  public static PdfDecoder providePdfDecoder(FileManagerModule instance, ThumbnailSizeCalculator arg) {
    // The decoder comes from instance.createListAdapter. Its return type must stay assignable to
    // PdfDecoder.
    return Ap.h_2.d(instance.createListAdapter(arg));
  }
}
