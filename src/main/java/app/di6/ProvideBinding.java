/*
 * Yields the OcrSettings that ScannerModule.provideOcrSettings returns, with no dependencies
 * needed. get calls the module each time, and checkNotNullFromProvides rejects a null result with
 * a NullPointerException.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ocr.recognizer.OcrSettings;

public final class ProvideBinding implements Factory<OcrSettings> {
  private final ScannerModule module;

  public ProvideBinding(ScannerModule module) {
    this.module = module;
  }

  public static ProvideBinding create(ScannerModule module) {
    return new ProvideBinding(module);
  }

  public static OcrSettings provideBinding(ScannerModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideOcrSettings());
  }

  @Override
  public OcrSettings get() {
    return provideBinding(module);
  }
}
