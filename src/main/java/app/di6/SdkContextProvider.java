/*
 * Turns a Context into CacheStorage through ScannerModule.provideComposerCache and rejects a null
 * result. The component uses the instance as cacheProvider, which feeds ScanPipelineProvider, and
 * the static method in its composerCache() helper. Both draw on the same scoped Context, and
 * neither caches the storage.
 */
package app.di6;

import android.content.Context;

import docpdf.CacheStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SdkContextProvider
        implements Factory
{
    private final ScannerModule scannerModule;
    private final Provider<Context> contextProvider;

    public SdkContextProvider(final ScannerModule scannerModuleParam, Provider<Context> contextProviderParam)
    {
        scannerModule = scannerModuleParam;
        contextProvider = contextProviderParam;
    }

    public static SdkContextProvider create(final ScannerModule scannerModuleParam, Provider<Context> contextProviderParam)
    {
        return new SdkContextProvider(scannerModuleParam, contextProviderParam);
    }

    public static CacheStorage provideComposerCache(ScannerModule scannerModuleParam, Context contextParam)
    {
        return (CacheStorage) Preconditions.checkNotNullFromProvides(
                scannerModuleParam.provideComposerCache(contextParam));
    }

    @Override
    public CacheStorage get()
    {
        return provideComposerCache(scannerModule, contextProvider.get());
    }
}
