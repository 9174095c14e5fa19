/*
 * Builds an OcrDocumentExporter from a BlobWriter, an OcrProcessor, a PdfComposer, a SapManager
 * and OcrSettings through ScannerModule.provideOcrDocumentExporter. The instance keeps one
 * provider per input and, on each get(), resolves all five in that order before calling the static
 * method, which rejects a null result. In the component it becomes scanFlowHolder, fed by
 * pipelineProvider, sessionProvider, createFileStorage, licenseValidator and eventBusProvider.
 * Only the last two are DoubleCheck-scoped, so the blob writer, OCR processor and composer are
 * resolved again on every get().
 */
package app.di6;

import io.gallero.sap.SapManager;

import app.blobs.BlobWriter;
import export.OcrDocumentExporter;
import ocr.recognizer.OcrProcessor;
import ocr.recognizer.OcrSettings;
import docpdf.PdfComposer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScanFlowProvider
        implements Factory
{
    /**
     * The module whose provideOcrDocumentExporter does the construction; it stays fixed for the
     * provider's lifetime.
     */
    private final ScannerModule scannerModule;
    private final Provider<BlobWriter> blobWriterProvider;
    private final Provider<OcrProcessor> ocrProcessorProvider;
    private final Provider<PdfComposer> pdfComposerProvider;
    private final Provider<SapManager> sapManagerProvider;
    private final Provider<OcrSettings> ocrSettingsProvider;

    public ScanFlowProvider(
            ScannerModule scannerModuleParam,
            Provider<BlobWriter> blobWriterProviderParam,
            Provider<OcrProcessor> ocrProcessorProviderParam,
            Provider<PdfComposer> pdfComposerProviderParam,
            Provider<SapManager> sapManagerProviderParam,
            Provider<OcrSettings> ocrSettingsProviderParam)
    {
        scannerModule = scannerModuleParam;
        blobWriterProvider = blobWriterProviderParam;
        ocrProcessorProvider = ocrProcessorProviderParam;
        pdfComposerProvider = pdfComposerProviderParam;
        sapManagerProvider = sapManagerProviderParam;
        ocrSettingsProvider = ocrSettingsProviderParam;
    }

    public static ScanFlowProvider create(ScannerModule scannerModuleParam,
                                          Provider<BlobWriter> blobWriterProviderParam,
                                          Provider<OcrProcessor> ocrProcessorProviderParam,
                                          Provider<PdfComposer> pdfComposerProviderParam,
                                          Provider<SapManager> sapManagerProviderParam,
                                          Provider<OcrSettings> ocrSettingsProviderParam)
    {
        return new ScanFlowProvider(scannerModuleParam, blobWriterProviderParam, ocrProcessorProviderParam, pdfComposerProviderParam, sapManagerProviderParam, ocrSettingsProviderParam);
    }

    public static OcrDocumentExporter provideOcrDocumentExporter(ScannerModule scannerModuleParam, BlobWriter blobWriterParam, OcrProcessor ocrProcessorParam, PdfComposer pdfComposerParam, SapManager sapManagerParam, OcrSettings ocrSettingsParam)
    {
        return (OcrDocumentExporter) Preconditions.checkNotNullFromProvides(
                scannerModuleParam.provideOcrDocumentExporter(
                        blobWriterParam,
                        ocrProcessorParam,
                        pdfComposerParam,
                        sapManagerParam,
                        ocrSettingsParam));
    }

    @Override
    public OcrDocumentExporter get()
    {
        // If one provider throws, the ones after it are not resolved and the module is not called;
        // for example, a failing OcrProcessor leaves the PdfComposer, SapManager and OcrSettings
        // untouched.
        return provideOcrDocumentExporter(
                scannerModule,
                blobWriterProvider.get(),
                ocrProcessorProvider.get(),
                pdfComposerProvider.get(),
                sapManagerProvider.get(),
                ocrSettingsProvider.get()
        );
    }
}
