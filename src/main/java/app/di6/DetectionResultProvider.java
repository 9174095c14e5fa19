/*
 * Produces a ComposerPair by passing a PdfComposer and a DocumentWriter to
 * ScannerModule.provideCompositeComposer, and the static method rejects a null result. The
 * instance form stores the module and two providers and resolves both on every get(), the
 * PdfComposer first. The component creates it as createScanFlow from createFileStorage and
 * createLicenseStore and reaches it only through DoubleCheck.lazy in composerSource(), so get()
 * runs at most once per Lazy.
 */
package app.di6;

import docpdf.ComposerPair;
import docpdf.DocumentWriter;
import docpdf.PdfComposer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DetectionResultProvider
        implements Factory
{
    private final ScannerModule scannerModule;
    private final Provider<PdfComposer> pdfComposerProvider;
    private final Provider<DocumentWriter> documentWriterProvider;

    public DetectionResultProvider(
            final ScannerModule scannerModuleParam,
            Provider<PdfComposer> pdfComposerProviderParam,
            Provider<DocumentWriter> documentWriterProviderParam)
    {
        scannerModule = scannerModuleParam;
        pdfComposerProvider = pdfComposerProviderParam;
        documentWriterProvider = documentWriterProviderParam;
    }

    public static DetectionResultProvider create(
            final ScannerModule scannerModuleParam,
            final Provider<PdfComposer> pdfComposerProviderParam,
            final Provider<DocumentWriter> documentWriterProviderParam)
    {
        return new DetectionResultProvider(scannerModuleParam, pdfComposerProviderParam, documentWriterProviderParam);
    }

    public static ComposerPair provideCompositeComposer(ScannerModule scannerModuleParam, PdfComposer pdfComposerParam, DocumentWriter documentWriterParam)
    {
        return (ComposerPair) Preconditions.checkNotNullFromProvides(
                scannerModuleParam.provideCompositeComposer(
                        pdfComposerParam,
                        documentWriterParam));
    }

    @Override
    public ComposerPair get()
    {
        // Neither provider is wrapped in DoubleCheck in the component, so each call here calls
        // both factories again.
        return provideCompositeComposer(scannerModule, pdfComposerProvider.get(), documentWriterProvider.get());
    }
}
