/*
 * Builds an EncryptedDirectoryLoader for a path from a ServiceLocator and an ApiClientWrapper,
 * both resolved from raw providers on each call.
 */
package app.directory.keys;

import javax.inject.Provider;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

import app.remote.api.ServiceLocator;

public final class PathKeyLoaderProvider {
    private final Provider serviceLocatorProvider;
    private final Provider apiClientWrapperProvider;

    public PathKeyLoaderProvider(final Provider serviceLocatorProvider, final Provider apiClientWrapperProvider) {
        this.serviceLocatorProvider = serviceLocatorProvider;
        this.apiClientWrapperProvider = apiClientWrapperProvider;
    }

    /**
     * Keeps the constructor's order: locator provider first, wrapper provider second; both are raw
     * Provider, so a swap compiles.
     */
    public static PathKeyLoaderProvider of(final Provider serviceLocatorProvider, final Provider apiClientWrapperProvider) {
        return new PathKeyLoaderProvider(serviceLocatorProvider, apiClientWrapperProvider);
    }

    public static EncryptedDirectoryLoader newLoader(final String path, final ServiceLocator serviceLocator, final ApiClientWrapper apiClientWrapper) {
        return new EncryptedDirectoryLoader(path, serviceLocator, apiClientWrapper);
    }

    /**
     * Each call resolves both providers once and passes them after the path to newLoader, whose
     * order of path, locator, then wrapper matches the EncryptedDirectoryLoader constructor.
     */
    public EncryptedDirectoryLoader createLoader(final String path) {
        return newLoader(path, (ServiceLocator) this.serviceLocatorProvider.get(), (ApiClientWrapper) this.apiClientWrapperProvider.get());
    }
}
