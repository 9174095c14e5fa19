/*
 * Obtains an OcrProcessor.BitmapBinarizer by passing a NativeBitmapBinarizer to
 * ScannerModule.provideBitmapBinarizer. get resolves the native binarizer from requestProvider and
 * delegates to the static provideResultProvider, which rejects a null result with a
 * NullPointerException. Nothing is cached, so every get calls the module again.
 */
package app.di6;

import binarizer.NativeBitmapBinarizer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ocr.recognizer.OcrProcessor;

public final class ProvideResultProvider implements Factory<OcrProcessor.BitmapBinarizer> {
  private final ScannerModule module;

  private final Provider<NativeBitmapBinarizer> requestProvider;

  public ProvideResultProvider(ScannerModule module, Provider<NativeBitmapBinarizer> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  public static ProvideResultProvider create(ScannerModule module, Provider<NativeBitmapBinarizer> requestProvider) {
    return new ProvideResultProvider(module, requestProvider);
  }

  public static OcrProcessor.BitmapBinarizer provideResultProvider(ScannerModule module, NativeBitmapBinarizer request) {
    return Preconditions.checkNotNullFromProvides(module.provideBitmapBinarizer(request));
  }

  @Override
  public OcrProcessor.BitmapBinarizer get() {
    return provideResultProvider(module, requestProvider.get());
  }
}
