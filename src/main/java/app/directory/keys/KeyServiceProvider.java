package app.directory.keys;

import Ap.e_2;

import Qr.a_2;

import app.api.ApiClientWrapper;

import app.repository.KeyRepository;

/**
 * Creates a new KeyService on every get from the three resolved dependencies.
 */
public final class KeyServiceProvider implements e_2 {
    private final a_2 apiClientWrapperProvider;
    private final a_2 keyRepositoryProvider;
    private final a_2 pathKeyLoaderFactoryProvider;

    /**
     * Here the key repository comes second and the path loader factory third, which is the reverse
     * of KeyLoaderProvider; keep of callers consistent with this order.
     */
    public KeyServiceProvider(final a_2 apiClientWrapperProvider, final a_2 keyRepositoryProvider, final a_2 pathKeyLoaderFactoryProvider) {
        this.apiClientWrapperProvider = apiClientWrapperProvider;
        this.keyRepositoryProvider = keyRepositoryProvider;
        this.pathKeyLoaderFactoryProvider = pathKeyLoaderFactoryProvider;
    }

    public static KeyServiceProvider of(final a_2 provider, final a_2 provider2, final a_2 provider3) {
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
