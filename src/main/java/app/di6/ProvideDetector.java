/*
 * Supplies a PdfComposer through ScannerModule.provideSimpleComposer, combining a
 * DocumentStoreStrategy, a PageImageRepository and a FileIOProcessor. get resolves the three
 * providers in that order and forwards them to the static provideDetector, where a null composer
 * becomes a NullPointerException. ProvideTracker builds the PageImageRepository type, so resolving
 * it also pulls in the contour processor and page storage that ProvideTracker depends on.
 */
package app.di6;

import app.soltenix.PageImageRepository;
import galtatec.FileIOProcessor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import docpdf.PdfComposer;
import io.gallero.sdk.persistence.DocumentStoreStrategy;
import javax.inject.Provider;

public final class ProvideDetector implements Factory<PdfComposer> {
  private final ScannerModule module;

  private final Provider<DocumentStoreStrategy> paramsProvider;

  private final Provider<PageImageRepository> sourceProvider;

  private final Provider<FileIOProcessor> configProvider;

  public ProvideDetector(ScannerModule module, Provider<DocumentStoreStrategy> paramsProvider, Provider<PageImageRepository> sourceProvider, Provider<FileIOProcessor> configProvider) {
    this.module = module;
    this.paramsProvider = paramsProvider;
    this.sourceProvider = sourceProvider;
    this.configProvider = configProvider;
  }

  public static ProvideDetector create(ScannerModule module, Provider<DocumentStoreStrategy> paramsProvider, Provider<PageImageRepository> sourceProvider, Provider<FileIOProcessor> configProvider) {
    return new ProvideDetector(module, paramsProvider, sourceProvider, configProvider);
  }

  public static PdfComposer provideDetector(ScannerModule module, DocumentStoreStrategy params, PageImageRepository source, FileIOProcessor config) {
    return Preconditions.checkNotNullFromProvides(module.provideSimpleComposer(params, source, config));
  }

  @Override
  public PdfComposer get() {
    return provideDetector(module, paramsProvider.get(), sourceProvider.get(), configProvider.get());
  }
}
