package app.directory.keys;

import Qr.a_2;

import app.api.ApiClientWrapper;

import app.encrypt.filter.NameFilter;
import app.encrypt.filter.PathFilter;

import app.model.ItemInfo;

import app.repository.KeyRepository;

/**
 * Builds KeyLoaders that combine a caller-supplied item with five injected dependencies.
 */
public final class KeyLoaderProvider {
    private final a_2 apiClientWrapperProvider;
    private final a_2 pathFilterProvider;
    private final a_2 nameFilterProvider;
    private final a_2 pathKeyLoaderFactoryProvider;
    private final a_2 keyRepositoryProvider;

    /**
     * Order matters for of, which passes its arguments by position and cannot catch swaps between
     * same-typed a_2 values.
     */
    public KeyLoaderProvider(final a_2 apiClientWrapperProvider, final a_2 pathFilterProvider, final a_2 nameFilterProvider, final a_2 pathKeyLoaderFactoryProvider, final a_2 keyRepositoryProvider) {
        this.apiClientWrapperProvider = apiClientWrapperProvider;
        this.pathFilterProvider = pathFilterProvider;
        this.nameFilterProvider = nameFilterProvider;
        this.pathKeyLoaderFactoryProvider = pathKeyLoaderFactoryProvider;
        this.keyRepositoryProvider = keyRepositoryProvider;
    }

    public static KeyLoaderProvider of(final a_2 provider, final a_2 provider2, final a_2 provider3, final a_2 provider4, final a_2 provider5) {
        return new KeyLoaderProvider(provider, provider2, provider3, provider4, provider5);
    }

    public static KeyLoader newLoader(final ItemInfo item, final ApiClientWrapper apiClientWrapper, final PathFilter pathFilter, final NameFilter nameFilter, final PathKeyLoaderFactory pathKeyLoaderFactory, final KeyRepository keyRepository) {
        return new KeyLoader(item, apiClientWrapper, pathFilter, nameFilter, pathKeyLoaderFactory, keyRepository);
    }

    /**
     * Each call resolves every provider again; the item is the only value taken from the caller.
     */
    public KeyLoader createLoader(final ItemInfo item) {
        return newLoader(item, (ApiClientWrapper) this.apiClientWrapperProvider.get(), (PathFilter) this.pathFilterProvider.get(), (NameFilter) this.nameFilterProvider.get(), (PathKeyLoaderFactory) this.pathKeyLoaderFactoryProvider.get(), (KeyRepository) this.keyRepositoryProvider.get());
    }
}
