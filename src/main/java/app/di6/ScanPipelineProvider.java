/*
 * Produces an OcrProcessor through ScannerModule.providePdfRenderer from six inputs: a store
 * strategy, binary files, a page image repository, a bitmap binarizer, a file processor and cache
 * storage. The instance form keeps one provider per input and resolves all six on each get(), in
 * parameter order, then passes them to the static method, which turns a null module result into an
 * exception. The component uses both forms: the instance as sessionProvider, which feeds
 * ScanFlowProvider, and the static method in its ocrProcessor() helper, which supplies fresh
 * helper results instead of providers.
 */
package app.di6;

import sdk.binaries.BinaryFiles;
import io.gallero.sdk.persistence.DocumentStoreStrategy;
import galtatec.FileIOProcessor;
import ocr.recognizer.OcrProcessor;
import app.soltenix.PageImageRepository;
import docpdf.CacheStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScanPipelineProvider
        implements Factory
{
    private final ScannerModule scannerModule;
    /**
     * Filled from the component's createScanSession, which is not wrapped in DoubleCheck, so each
     * get() here also asks the module for a strategy again.
     */
    private final Provider<DocumentStoreStrategy> documentStoreProvider;
    private final Provider<BinaryFiles> binaryFilesProvider;
    private final Provider<PageImageRepository> imageRepositoryProvider;
    /**
     * In the component this is the scannerConfigProvider factory, while the component's
     * bitmapBinarizer() helper builds a NativeBitmapBinarizer, so the two routes take their
     * binarizer from different sources.
     */
    private final Provider<OcrProcessor.BitmapBinarizer> bitmapBinarizerProvider;
    private final Provider<FileIOProcessor> fileIOProcessorProvider;
    private final Provider<CacheStorage> cacheStorageProvider;

    public ScanPipelineProvider(ScannerModule scannerModuleParam,
                                Provider<DocumentStoreStrategy> documentStoreProviderParam,
                                Provider<BinaryFiles> binaryFilesProviderParam,
                                Provider<PageImageRepository> imageRepositoryProviderParam,
                                Provider<OcrProcessor.BitmapBinarizer> bitmapBinarizerProviderParam,
                                Provider<FileIOProcessor> fileIOProcessorProviderParam,
                                Provider<CacheStorage> cacheStorageProviderParam)
    {
        scannerModule = scannerModuleParam;
        documentStoreProvider = documentStoreProviderParam;
        binaryFilesProvider = binaryFilesProviderParam;
        imageRepositoryProvider = imageRepositoryProviderParam;
        bitmapBinarizerProvider = bitmapBinarizerProviderParam;
        fileIOProcessorProvider = fileIOProcessorProviderParam;
        cacheStorageProvider = cacheStorageProviderParam;
    }

    public static ScanPipelineProvider create(ScannerModule scannerModuleParam,
                                              Provider<DocumentStoreStrategy> documentStoreProviderParam,
                                              Provider<BinaryFiles> binaryFilesProviderParam,
                                              Provider<PageImageRepository> imageRepositoryProviderParam,
                                              Provider<OcrProcessor.BitmapBinarizer> bitmapBinarizerProviderParam,
                                              Provider<FileIOProcessor> fileIOProcessorProviderParam,
                                              Provider<CacheStorage> cacheStorageProviderParam)
    {
        return new ScanPipelineProvider(scannerModuleParam, documentStoreProviderParam, binaryFilesProviderParam, imageRepositoryProviderParam, bitmapBinarizerProviderParam, fileIOProcessorProviderParam, cacheStorageProviderParam);
    }

    public static OcrProcessor providePdfRenderer(
            ScannerModule scannerModuleParam,
            DocumentStoreStrategy documentStoreStrategyParam,
            BinaryFiles binaryFilesParam,
            PageImageRepository pageImageRepositoryParam,
            OcrProcessor.BitmapBinarizer bitmapBinarizerParam,
            FileIOProcessor fileIOProcessorParam,
            CacheStorage cacheStorageParam
    )
    {
        // The module's result passes through Preconditions.checkNotNullFromProvides before the cast to OcrProcessor.
        return (OcrProcessor) Preconditions.checkNotNullFromProvides(
                scannerModuleParam.providePdfRenderer(
                        documentStoreStrategyParam,
                        binaryFilesParam,
                        pageImageRepositoryParam,
                        bitmapBinarizerParam,
                        fileIOProcessorParam,
                        cacheStorageParam));
    }

    @Override
    public OcrProcessor get()
    {
        // All six providers are called before the module runs; inputs whose upstream factories are
        // unscoped are obtained again on each call here.
        return providePdfRenderer(
                scannerModule,
                documentStoreProvider.get(),
                binaryFilesProvider.get(),
                imageRepositoryProvider.get(),
                bitmapBinarizerProvider.get(),
                fileIOProcessorProvider.get(),
                cacheStorageProvider.get());
    }
}
