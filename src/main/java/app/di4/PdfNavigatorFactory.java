/*
 * Supplies a PdfNavigator from NetworkModule.providePdfNavigator, which creates a new
 * DefaultPdfNavigator on each call, so repeated get() calls return different objects.
 */
package app.di4;

import pdfcontract.PdfNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PdfNavigatorFactory implements Factory<PdfNavigator> {
  private final NetworkModule module;

  public PdfNavigatorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public PdfNavigator get() {
    return providePdfNavigator(module);
  }

  /**
   * Each call makes a new factory around the given module.
   */
  public static PdfNavigatorFactory create(NetworkModule module) {
    return new PdfNavigatorFactory(module);
  }

  public static PdfNavigator providePdfNavigator(NetworkModule instance) {
    // The value passes through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.providePdfNavigator());
  }
}
