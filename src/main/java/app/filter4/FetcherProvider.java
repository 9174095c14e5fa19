/*
 * Dagger factory for Fetcher that passes the provider itself, not its value. Fetcher therefore
 * resolves the storage client lazily on each request, and each get returns a new Fetcher.
 */
package app.filter4;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FetcherProvider implements Factory {
    private final Provider clientProvider;

    public FetcherProvider(Provider p) {
        this.clientProvider = p;
    }

    public static FetcherProvider create(Provider clientProvider) {
        return new FetcherProvider(clientProvider);
    }

    public static Fetcher newFetcher(Provider clientProvider) {
        return new Fetcher(clientProvider);
    }

    @Override
    public Fetcher get() {
        return newFetcher(this.clientProvider);
    }
}
