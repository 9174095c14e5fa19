/*
 * Yields a DocumentStoreStrategy from a Context and SharedPreferences through
 * ScannerModule.provideDocumentStoreStrategy, which must not return null. The component uses both
 * forms: the instance as the unscoped createScanSession, built from the scoped contextProvider and
 * createPreferences, and the static method in its documentStoreStrategy() helper. Both inputs are
 * scoped there, so both routes pass the same Context and preferences while the module is asked
 * anew each time.
 */
package app.di6;

import android.content.Context;
import android.content.SharedPreferences;

import io.gallero.sdk.persistence.DocumentStoreStrategy;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FileStorageProvider
        implements Factory
{
    private final ScannerModule scannerModule;
    private final Provider<Context> contextProvider;
    private final Provider<SharedPreferences> preferencesProvider;

    public FileStorageProvider(
            ScannerModule scannerModuleParam,
            Provider<Context> contextProviderParam,
            Provider<SharedPreferences> preferencesProviderParam)
    {
        scannerModule = scannerModuleParam;
        contextProvider = contextProviderParam;
        preferencesProvider = preferencesProviderParam;
    }

    public static FileStorageProvider create(
            ScannerModule scannerModuleParam,
            Provider<Context> contextProviderParam,
            Provider<SharedPreferences> preferencesProviderParam)
    {
        return new FileStorageProvider(scannerModuleParam, contextProviderParam, preferencesProviderParam);
    }

    public static DocumentStoreStrategy provideDocumentStoreStrategy(ScannerModule scannerModuleParam, Context contextParam, SharedPreferences preferencesParam)
    {
        return (DocumentStoreStrategy) Preconditions.checkNotNullFromProvides(
                scannerModuleParam.provideDocumentStoreStrategy(
                        contextParam,
                        preferencesParam));
    }

    @Override
    public DocumentStoreStrategy get()
    {
        // The Context is resolved before the preferences; an exception from either provider ends
        // the call before the module runs.
        return provideDocumentStoreStrategy(
                scannerModule,
                contextProvider.get(),
                preferencesProvider.get());
    }
}
