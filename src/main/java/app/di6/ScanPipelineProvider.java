package app.di6;

import sdk.binaries.BinaryFiles;
import documents.DocumentStoreStrategy;
import galtatec.FileIOProcessor;
import ocr.recognizer.OcrProcessor;
import app.soltenix.PageImageRepository;
import docpdf.CacheStorage;

/**
 * Provider for OcrProcessor; it holds six dependency providers and builds a new processor from
 * them whenever get() is called.
 */
public final class ScanPipelineProvider
        implements Ap.e_2
{
    private final ScannerModule scannerModule;
    private final Qr.a_2<DocumentStoreStrategy> documentStoreProvider;
    private final Qr.a_2<BinaryFiles> binaryFilesProvider;
    private final Qr.a_2<PageImageRepository> imageRepositoryProvider;
    private final Qr.a_2<OcrProcessor.BitmapBinarizer> bitmapBinarizerProvider;
    private final Qr.a_2<FileIOProcessor> fileIOProcessorProvider;
    private final Qr.a_2<CacheStorage> cacheStorageProvider;

    public ScanPipelineProvider(ScannerModule scannerModuleParam,
                                Qr.a_2<DocumentStoreStrategy> documentStoreProviderParam,
                                Qr.a_2<BinaryFiles> binaryFilesProviderParam,
                                Qr.a_2<PageImageRepository> imageRepositoryProviderParam,
                                Qr.a_2<OcrProcessor.BitmapBinarizer> bitmapBinarizerProviderParam,
                                Qr.a_2<FileIOProcessor> fileIOProcessorProviderParam,
                                Qr.a_2<CacheStorage> cacheStorageProviderParam)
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
                                              Qr.a_2<DocumentStoreStrategy> documentStoreProviderParam,
                                              Qr.a_2<BinaryFiles> binaryFilesProviderParam,
                                              Qr.a_2<PageImageRepository> imageRepositoryProviderParam,
                                              Qr.a_2<OcrProcessor.BitmapBinarizer> bitmapBinarizerProviderParam,
                                              Qr.a_2<FileIOProcessor> fileIOProcessorProviderParam,
                                              Qr.a_2<CacheStorage> cacheStorageProviderParam)
    {
        return new ScanPipelineProvider(scannerModuleParam, documentStoreProviderParam, binaryFilesProviderParam, imageRepositoryProviderParam, bitmapBinarizerProviderParam, fileIOProcessorProviderParam, cacheStorageProviderParam);
    }

    /**
     * Despite its name this returns an OcrProcessor; it forwards strategy, binaries, repository,
     * binarizer, file processor and cache to the module in that order.
     */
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
        // The module's result passes through Ap.h_2.d before the cast to OcrProcessor.
        return (OcrProcessor) Ap.h_2.d(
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
        // Each call resolves all six inputs in field order, so unwrapped inputs such as the
        // binarizer and cache are new for every processor.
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
