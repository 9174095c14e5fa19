package app.cache.file;

import api.ApiClientWrapper;
import app.remote.api.ServiceLocator;
import sync.SyncFilter;

/**
 * Resolves all three dependencies again on every get call and passes them to a new ItemScanner.
 */
public final class ScannerProvider implements Ap.e_2 {
    private final Qr.a_2 dataSourceProvider;
    private final Qr.a_2 resolverProvider;
    private final Qr.a_2 matcherProvider;

    public ScannerProvider(Qr.a_2 p,
            Qr.a_2 p2,
            Qr.a_2 p3) {
        this.dataSourceProvider = p;
        this.resolverProvider = p2;
        this.matcherProvider = p3;
    }

    public static ScannerProvider create(Qr.a_2 p,
            Qr.a_2 p2,
            Qr.a_2 p3) {
        return new ScannerProvider(p, p2, p3);
    }

    public static ItemScanner newScanner(ApiClientWrapper apiClientWrapper,
            ServiceLocator serviceLocator,
            SyncFilter syncFilter) {
        return new ItemScanner(apiClientWrapper, serviceLocator, syncFilter);
    }

    @Override
    public ItemScanner get() {
        return newScanner((ApiClientWrapper) this.dataSourceProvider.get(), (ServiceLocator) this.resolverProvider.get(),
                (SyncFilter) this.matcherProvider.get());
    }
}
