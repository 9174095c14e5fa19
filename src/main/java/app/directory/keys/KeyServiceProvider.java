/*
 * Dagger Factory that builds a new KeyService on every get, from an ApiClientWrapper, a
 * KeyRepository and a PathKeyLoaderFactory. get resolves each of the three providers once per call
 * and passes the results to newService, which only calls the constructor.
 */
package app.directory.keys;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

import app.repository.KeyRepository;

public final class KeyServiceProvider implements Factory {
    private final Provider apiClientWrapperProvider;
    private final Provider keyRepositoryProvider;
    private final Provider pathKeyLoaderFactoryProvider;

    public KeyServiceProvider(final Provider apiClientWrapperProvider, final Provider keyRepositoryProvider, final Provider pathKeyLoaderFactoryProvider) {
        this.apiClientWrapperProvider = apiClientWrapperProvider;
        this.keyRepositoryProvider = keyRepositoryProvider;
        this.pathKeyLoaderFactoryProvider = pathKeyLoaderFactoryProvider;
    }

    /**
     * of keeps the constructor's order: api client wrapper provider, then key repository provider,
     * then path key loader factory provider; all are raw Provider, so a swap still compiles and
     * fails only at a cast in get.
     */
    public static KeyServiceProvider of(final Provider provider, final Provider provider2, final Provider provider3) {
        return new KeyServiceProvider(provider, provider2, provider3);
    }

    public static KeyService newService(final ApiClientWrapper apiClientWrapper, final KeyRepository keyRepository, final PathKeyLoaderFactory pathKeyLoaderFactory) {
        return new KeyService(apiClientWrapper, keyRepository, pathKeyLoaderFactory);
    }

    @Override
    public KeyService get() {
        return newService((ApiClientWrapper) this.apiClientWrapperProvider.get(), (KeyRepository) this.keyRepositoryProvider.get(), (PathKeyLoaderFactory) this.pathKeyLoaderFactoryProvider.get());
    }
}
