/*
 * Builds a DocumentWriter by calling the ScannerModule's provideJpegComposer with a
 * DocumentStoreStrategy and a PageImageRepository. The instance form holds a provider for each
 * input, resolves both on every get() and hands them to the static method, which rejects a null
 * module result. The component creates it as createLicenseStore from createScanSession and
 * createSdkContext and does not wrap it in DoubleCheck, so each resolution calls the module again.
 */
package app.di6;

import io.gallero.sdk.persistence.DocumentStoreStrategy;
import app.soltenix.PageImageRepository;
import docpdf.DocumentWriter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BarcodeProvider
        implements Factory
{
    private final ScannerModule scannerModule;
    private final Provider<DocumentStoreStrategy> documentStoreProvider;
    private final Provider<PageImageRepository> imageRepositoryProvider;

    public BarcodeProvider(
            final ScannerModule scannerModuleParam,
            final Provider<DocumentStoreStrategy> documentStoreProviderParam,
            final Provider<PageImageRepository> imageRepositoryProviderParam)
    {
        scannerModule = scannerModuleParam;
        documentStoreProvider = documentStoreProviderParam;
        imageRepositoryProvider = imageRepositoryProviderParam;
    }

    public static BarcodeProvider create(
            final ScannerModule scannerModuleParam,
            final Provider<DocumentStoreStrategy> documentStoreProviderParam,
            final Provider<PageImageRepository> imageRepositoryProviderParam)
    {
        return new BarcodeProvider(scannerModuleParam, documentStoreProviderParam, imageRepositoryProviderParam);
    }

    public static DocumentWriter provideJpegComposer(ScannerModule scannerModuleParam, DocumentStoreStrategy documentStoreStrategyParam, PageImageRepository pageImageRepositoryParam)
    {
        return (DocumentWriter) Preconditions.checkNotNullFromProvides(
                scannerModuleParam.provideJpegComposer(
                        documentStoreStrategyParam,
                        pageImageRepositoryParam));
    }

    @Override
    public DocumentWriter get()
    {
        // The store strategy is resolved first, then the repository, and both are fetched before
        // the module runs.
        return provideJpegComposer(
                scannerModule,
                documentStoreProvider.get(),
                imageRepositoryProvider.get());
    }
}
