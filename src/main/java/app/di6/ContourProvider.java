package app.di6;

import galtatec.FileIOProcessor;
import soltenix.DocumentSolteNix;
import soltenix.DocumentSolteNixImpl;
import soltenix.SolteNixSettings;

/**
 * Provider for DocumentSolteNixImpl; it resolves all three inputs on each get() and keeps
 * nothing between calls.
 */
public final class ContourProvider
        implements Ap.e_2
{
    private final ScannerModule scannerModule;
    private final Qr.a_2<DocumentSolteNix> solteNixProvider;
    private final Qr.a_2<SolteNixSettings> settingsProvider;
    private final Qr.a_2<FileIOProcessor> fileIOProcessorProvider;

    public ContourProvider(ScannerModule scannerModuleParam,
                           Qr.a_2<DocumentSolteNix> solteNixProviderParam,
                           Qr.a_2<SolteNixSettings> settingsProviderParam,
                           Qr.a_2<FileIOProcessor> fileIOProcessorProviderParam)
    {
        scannerModule = scannerModuleParam;
        solteNixProvider = solteNixProviderParam;
        settingsProvider = settingsProviderParam;
        fileIOProcessorProvider = fileIOProcessorProviderParam;
    }

    public static ContourProvider create(ScannerModule scannerModuleParam,
                                         Qr.a_2<DocumentSolteNix> solteNixProviderParam,
                                         Qr.a_2<SolteNixSettings> settingsProviderParam,
                                         Qr.a_2<FileIOProcessor> fileIOProcessorProviderParam)
    {
        return new ContourProvider(scannerModuleParam, solteNixProviderParam, settingsProviderParam, fileIOProcessorProviderParam);
    }

    /**
     * Takes the DocumentSolteNix interface as input yet returns the Impl type; the module
     * decides how they relate.
     */
    public static DocumentSolteNixImpl provideDocumentSolteNix(ScannerModule scannerModuleParam,
                                                                     DocumentSolteNix documentSolteNixParam,
                                                                     SolteNixSettings settingsParam,
                                                                     FileIOProcessor fileIOProcessorParam
    )
    {
        // The module's result is passed through Ap.h_2.d and then cast to the concrete Impl type.
        return (DocumentSolteNixImpl) Ap.h_2.d(
                scannerModuleParam.provideDocumentSolteNix(
                        documentSolteNixParam,
                        settingsParam,
                        fileIOProcessorParam));
    }

    @Override
    public DocumentSolteNixImpl get()
    {
        // Inputs are resolved in field order: page storage, settings, then file processor.
        return provideDocumentSolteNix(
                scannerModule,
                solteNixProvider.get(),
                settingsProvider.get(),
                fileIOProcessorProvider.get());
    }
}
