/*
 * Produces a DocumentSolteNixImpl from a DocumentSolteNix, its SolteNixSettings and a
 * FileIOProcessor by delegating to ScannerModule.provideDocumentSolteNix. The constructor only
 * stores the module and three providers, and get() resolves them in declaration order before
 * routing them through the static method, which callers without a provider can use directly. In
 * the component it is built as exportProvider, with exportHolder in the DocumentSolteNix slot,
 * cameraFeature in the settings slot and imageProcessor in the file processor slot. Its only
 * consumer there is the factory behind the scoped resultHolder.
 */
package app.di6;

import galtatec.FileIOProcessor;
import soltenix.DocumentSolteNix;
import soltenix.DocumentSolteNixImpl;
import soltenix.SolteNixSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provider for DocumentSolteNixImpl; it resolves all three inputs on each get() and keeps
 * nothing between calls.
 */
public final class ContourProvider
        implements Factory
{
    private final ScannerModule scannerModule;
    /**
     * In the component this is the DoubleCheck-scoped exportHolder, so repeated get() calls here
     * see the same instance.
     */
    private final Provider<DocumentSolteNix> solteNixProvider;
    private final Provider<SolteNixSettings> settingsProvider;
    private final Provider<FileIOProcessor> fileIOProcessorProvider;

    public ContourProvider(ScannerModule scannerModuleParam,
                           Provider<DocumentSolteNix> solteNixProviderParam,
                           Provider<SolteNixSettings> settingsProviderParam,
                           Provider<FileIOProcessor> fileIOProcessorProviderParam)
    {
        scannerModule = scannerModuleParam;
        solteNixProvider = solteNixProviderParam;
        settingsProvider = settingsProviderParam;
        fileIOProcessorProvider = fileIOProcessorProviderParam;
    }

    public static ContourProvider create(ScannerModule scannerModuleParam,
                                         Provider<DocumentSolteNix> solteNixProviderParam,
                                         Provider<SolteNixSettings> settingsProviderParam,
                                         Provider<FileIOProcessor> fileIOProcessorProviderParam)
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
        // The module's result is passed through Preconditions.checkNotNullFromProvides and then cast to the concrete Impl type.
        return (DocumentSolteNixImpl) Preconditions.checkNotNullFromProvides(
                scannerModuleParam.provideDocumentSolteNix(
                        documentSolteNixParam,
                        settingsParam,
                        fileIOProcessorParam));
    }

    @Override
    public DocumentSolteNixImpl get()
    {
        // Each call asks the three providers again; only inputs that are scoped upstream come back
        // as the same object twice.
        return provideDocumentSolteNix(
                scannerModule,
                solteNixProvider.get(),
                settingsProvider.get(),
                fileIOProcessorProvider.get());
    }
}
