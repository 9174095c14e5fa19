package app.di4;

import pdfcontract.PdfNavigator;

/**
 * Builds a PdfNavigator through NetworkModule.
 */
public final class PdfNavigatorFactory implements Ap.e_2<PdfNavigator> {
  private final NetworkModule module;

  public PdfNavigatorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public PdfNavigator get() {
    // The module creates a new DefaultPdfNavigator each call.
    return providePdfNavigator(module);
  }

  public static PdfNavigatorFactory create(NetworkModule module) {
    return new PdfNavigatorFactory(module);
  }

  public static PdfNavigator providePdfNavigator(NetworkModule instance) {
    // The value passes through Ap.h_2.d.
    return Ap.h_2.d(instance.providePdfNavigator());
  }
}
