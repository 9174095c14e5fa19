package app.di6;

import docpdf.ComposerPair;
import docpdf.DocumentWriter;
import docpdf.PdfComposer;

/**
 * Provider for ComposerPair; get() resolves both inputs on every call, so nothing is cached here.
 */
public final class DetectionResultProvider
        implements Ap.e_2
{
    private final ScannerModule scannerModule;
    private final Qr.a_2<PdfComposer> pdfComposerProvider;
    private final Qr.a_2<DocumentWriter> documentWriterProvider;

    public DetectionResultProvider(
            final ScannerModule scannerModuleParam,
            Qr.a_2<PdfComposer> pdfComposerProviderParam,
            Qr.a_2<DocumentWriter> documentWriterProviderParam)
    {
        scannerModule = scannerModuleParam;
        pdfComposerProvider = pdfComposerProviderParam;
        documentWriterProvider = documentWriterProviderParam;
    }

    public static DetectionResultProvider create(
            final ScannerModule scannerModuleParam,
            final Qr.a_2<PdfComposer> pdfComposerProviderParam,
            final Qr.a_2<DocumentWriter> documentWriterProviderParam)
    {
        return new DetectionResultProvider(scannerModuleParam, pdfComposerProviderParam, documentWriterProviderParam);
    }

    /**
     * Static path used when the caller already holds both parts; it calls the same module method
     * as get().
     */
    public static ComposerPair provideCompositeComposer(ScannerModule scannerModuleParam, PdfComposer pdfComposerParam, DocumentWriter documentWriterParam)
    {
        return (ComposerPair) Ap.h_2.d(
                scannerModuleParam.provideCompositeComposer(
                        pdfComposerParam,
                        documentWriterParam));
    }

    @Override
    public ComposerPair get()
    {
        // The PDF composer is resolved before the document writer, matching the module method's
        // argument order.
        return provideCompositeComposer(scannerModule, pdfComposerProvider.get(), documentWriterProvider.get());
    }
}
