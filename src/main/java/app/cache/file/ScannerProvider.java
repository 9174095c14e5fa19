/*
 * Dagger factory that builds an ItemScanner from three providers. create wraps the providers. get
 * resolves each provider at the moment it is called and hands the values to newScanner, so every
 * get returns a new scanner. newScanner also builds a scanner straight from values the caller
 * already holds.
 */
package app.cache.file;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.remote.api.ServiceLocator;
import sync.SyncFilter;

public final class ScannerProvider implements Factory {
    private final Provider dataSourceProvider;
    private final Provider resolverProvider;
    private final Provider matcherProvider;

    public ScannerProvider(Provider p,
            Provider p2,
            Provider p3) {
        this.dataSourceProvider = p;
        this.resolverProvider = p2;
        this.matcherProvider = p3;
    }

    public static ScannerProvider create(Provider p,
            Provider p2,
            Provider p3) {
        return new ScannerProvider(p, p2, p3);
    }

    public static ItemScanner newScanner(ApiClientWrapper apiClientWrapper,
            ServiceLocator serviceLocator,
            SyncFilter syncFilter) {
        return new ItemScanner(apiClientWrapper, serviceLocator, syncFilter);
    }

    @Override
    public ItemScanner get() {
        // The providers are raw, so a provider that yields another type fails here with a
        // ClassCastException.
        return newScanner((ApiClientWrapper) this.dataSourceProvider.get(), (ServiceLocator) this.resolverProvider.get(),
                (SyncFilter) this.matcherProvider.get());
    }
}
