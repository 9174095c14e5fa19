package app.di6;

import android.content.Context;
import android.content.SharedPreferences;

import documents.DocumentStoreStrategy;

/**
 * Provider for DocumentStoreStrategy; each get() builds a new strategy from the current context
 * and preferences.
 */
public final class FileStorageProvider
        implements Ap.e_2
{
    private final ScannerModule scannerModule;
    private final Qr.a_2<Context> contextProvider;
    private final Qr.a_2<SharedPreferences> preferencesProvider;

    public FileStorageProvider(
            ScannerModule scannerModuleParam,
            Qr.a_2<Context> contextProviderParam,
            Qr.a_2<SharedPreferences> preferencesProviderParam)
    {
        scannerModule = scannerModuleParam;
        contextProvider = contextProviderParam;
        preferencesProvider = preferencesProviderParam;
    }

    public static FileStorageProvider create(
            ScannerModule scannerModuleParam,
            Qr.a_2<Context> contextProviderParam,
            Qr.a_2<SharedPreferences> preferencesProviderParam)
    {
        return new FileStorageProvider(scannerModuleParam, contextProviderParam, preferencesProviderParam);
    }

    /**
     * Static form the component calls directly, so a strategy requested outside the provider is
     * also new each time.
     */
    public static DocumentStoreStrategy provideDocumentStoreStrategy(ScannerModule scannerModuleParam, Context contextParam, SharedPreferences preferencesParam)
    {
        return (DocumentStoreStrategy) Ap.h_2.d(
                scannerModuleParam.provideDocumentStoreStrategy(
                        contextParam,
                        preferencesParam));
    }

    @Override
    public DocumentStoreStrategy get()
    {
        // Context is resolved before preferences, matching the module method's parameters.
        return provideDocumentStoreStrategy(
                scannerModule,
                contextProvider.get(),
                preferencesProvider.get());
    }
}
