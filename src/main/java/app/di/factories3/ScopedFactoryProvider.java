/*
 * Pairs a FileInfo2 passed at call time with an ApiClientWrapper resolved from the raw provider,
 * constructing a new KeyFileLoader on each get(). ScopedFactoryImpl reaches this class through
 * get(), and create serves callers already holding both values.
 */
package app.di.factories3;

import javax.inject.Provider;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

import app.model.FileInfo2;

public final class ScopedFactoryProvider {
    private final Provider provider;

    public ScopedFactoryProvider(Provider provider) {
        this.provider = provider;
    }

    public static ScopedFactoryProvider of(Provider provider) {
        return new ScopedFactoryProvider(provider);
    }

    public static KeyFileLoader create(FileInfo2 fileInfo2, ApiClientWrapper apiClientWrapper) {
        return new KeyFileLoader(fileInfo2, apiClientWrapper);
    }

    public KeyFileLoader get(FileInfo2 fileInfo2) {
        return create(fileInfo2, (ApiClientWrapper) provider.get());
    }
}
