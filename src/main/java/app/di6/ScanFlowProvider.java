package app.di6;

import io.gallero.sap.SapManager;

import app.blobs.BlobWriter;
import export.OcrDocumentExporter;
import ocr.recognizer.OcrProcessor;
import ocr.recognizer.OcrSettings;
import docpdf.PdfComposer;

/**
 * Provider for OcrDocumentExporter; it takes five dependency providers and resolves all of them
 * whenever get() runs.
 */
public final class ScanFlowProvider
        implements Ap.e_2
{
    private final ScannerModule scannerModule;
    private final Qr.a_2<BlobWriter> blobWriterProvider;
    private final Qr.a_2<OcrProcessor> ocrProcessorProvider;
    private final Qr.a_2<PdfComposer> pdfComposerProvider;
    private final Qr.a_2<SapManager> sapManagerProvider;
    private final Qr.a_2<OcrSettings> ocrSettingsProvider;

    public ScanFlowProvider(
            ScannerModule scannerModuleParam,
            Qr.a_2<BlobWriter> blobWriterProviderParam,
            Qr.a_2<OcrProcessor> ocrProcessorProviderParam,
            Qr.a_2<PdfComposer> pdfComposerProviderParam,
            Qr.a_2<SapManager> sapManagerProviderParam,
            Qr.a_2<OcrSettings> ocrSettingsProviderParam)
    {
        scannerModule = scannerModuleParam;
        blobWriterProvider = blobWriterProviderParam;
        ocrProcessorProvider = ocrProcessorProviderParam;
        pdfComposerProvider = pdfComposerProviderParam;
        sapManagerProvider = sapManagerProviderParam;
        ocrSettingsProvider = ocrSettingsProviderParam;
    }

    public static ScanFlowProvider create(ScannerModule scannerModuleParam,
                                          Qr.a_2<BlobWriter> blobWriterProviderParam,
                                          Qr.a_2<OcrProcessor> ocrProcessorProviderParam,
                                          Qr.a_2<PdfComposer> pdfComposerProviderParam,
                                          Qr.a_2<SapManager> sapManagerProviderParam,
                                          Qr.a_2<OcrSettings> ocrSettingsProviderParam)
    {
        return new ScanFlowProvider(scannerModuleParam, blobWriterProviderParam, ocrProcessorProviderParam, pdfComposerProviderParam, sapManagerProviderParam, ocrSettingsProviderParam);
    }

    /**
     * Static form that takes already-resolved inputs and forwards them to the module in the same
     * order.
     */
    public static OcrDocumentExporter provideOcrDocumentExporter(ScannerModule scannerModuleParam, BlobWriter blobWriterParam, OcrProcessor ocrProcessorParam, PdfComposer pdfComposerParam, SapManager sapManagerParam, OcrSettings ocrSettingsParam)
    {
        return (OcrDocumentExporter) Ap.h_2.d(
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
        // Resolution order is blob writer, OCR processor, composer, SapManager, OcrSettings; any
        // of these providers that is unwrapped builds a new instance for each exporter.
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
