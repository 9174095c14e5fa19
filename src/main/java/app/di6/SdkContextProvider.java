package app.di6;

import android.content.Context;

import docpdf.CacheStorage;

/**
 * Provider for CacheStorage; each get() reads the context and builds a new cache through the
 * module.
 */
public final class SdkContextProvider
        implements Ap.e_2
{
    private final ScannerModule scannerModule;
    private final Qr.a_2<Context> contextProvider;

    public SdkContextProvider(final ScannerModule scannerModuleParam, Qr.a_2<Context> contextProviderParam)
    {
        scannerModule = scannerModuleParam;
        contextProvider = contextProviderParam;
    }

    public static SdkContextProvider create(final ScannerModule scannerModuleParam, Qr.a_2<Context> contextProviderParam)
    {
        return new SdkContextProvider(scannerModuleParam, contextProviderParam);
    }

    /**
     * Static form used by the component when a Context is already in hand.
     */
    public static CacheStorage provideComposerCache(ScannerModule scannerModuleParam, Context contextParam)
    {
        return (CacheStorage) Ap.h_2.d(
                scannerModuleParam.provideComposerCache(contextParam));
    }

    @Override
    public CacheStorage get()
    {
        return provideComposerCache(scannerModule, contextProvider.get());
    }
}
