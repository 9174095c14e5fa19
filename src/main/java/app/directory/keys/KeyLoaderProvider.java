/*
 * Builds KeyLoader instances for a given ItemInfo from five raw Provider values. Each createLoader
 * call resolves every provider once and passes the results, after the item, to newLoader, which
 * only calls the KeyLoader constructor. Because the providers are raw, the casts in createLoader
 * are the only check that each yields its expected type. KeyLoaderFactoryImpl reaches this class
 * through createLoader.
 */
package app.directory.keys;

import javax.inject.Provider;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

import app.encrypt.filter.NameFilter;
import app.encrypt.filter.PathFilter;

import app.model.ItemInfo;

import app.repository.KeyRepository;

public final class KeyLoaderProvider {
    private final Provider apiClientWrapperProvider;
    private final Provider pathFilterProvider;
    private final Provider nameFilterProvider;
    private final Provider pathKeyLoaderFactoryProvider;
    private final Provider keyRepositoryProvider;

    /**
     * Order matters for of, which passes its arguments by position and cannot catch swaps between
     * same-typed Provider values.
     */
    public KeyLoaderProvider(final Provider apiClientWrapperProvider, final Provider pathFilterProvider, final Provider nameFilterProvider, final Provider pathKeyLoaderFactoryProvider, final Provider keyRepositoryProvider) {
        this.apiClientWrapperProvider = apiClientWrapperProvider;
        this.pathFilterProvider = pathFilterProvider;
        this.nameFilterProvider = nameFilterProvider;
        this.pathKeyLoaderFactoryProvider = pathKeyLoaderFactoryProvider;
        this.keyRepositoryProvider = keyRepositoryProvider;
    }

    public static KeyLoaderProvider of(final Provider provider, final Provider provider2, final Provider provider3, final Provider provider4, final Provider provider5) {
        return new KeyLoaderProvider(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Static construction step for callers that already hold resolved dependencies; it takes them
     * in the KeyLoader constructor's order.
     */
    public static KeyLoader newLoader(final ItemInfo item, final ApiClientWrapper apiClientWrapper, final PathFilter pathFilter, final NameFilter nameFilter, final PathKeyLoaderFactory pathKeyLoaderFactory, final KeyRepository keyRepository) {
        return new KeyLoader(item, apiClientWrapper, pathFilter, nameFilter, pathKeyLoaderFactory, keyRepository);
    }

    public KeyLoader createLoader(final ItemInfo item) {
        // The five get calls run in parameter order on every call, and a provider wired to the
        // wrong slot throws ClassCastException at its cast.
        return newLoader(item, (ApiClientWrapper) this.apiClientWrapperProvider.get(), (PathFilter) this.pathFilterProvider.get(), (NameFilter) this.nameFilterProvider.get(), (PathKeyLoaderFactory) this.pathKeyLoaderFactoryProvider.get(), (KeyRepository) this.keyRepositoryProvider.get());
    }
}
