/*
 * Dagger factory that builds FileInfoSourceMapper objects from two providers, one for the API
 * client wrapper and one for the service locator. The constructor and create only store the
 * providers, while get asks both of them on every call. Each get therefore returns a new mapper.
 */
package app.factory.providers;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.remote.api.ServiceLocator;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

public final class ProviderPair implements Factory {
    private final Provider apiClientWrapperProvider;
    private final Provider serviceLocatorProvider;

    public ProviderPair(Provider apiClientWrapperProvider, Provider serviceLocatorProvider) {
        this.apiClientWrapperProvider = apiClientWrapperProvider;
        this.serviceLocatorProvider = serviceLocatorProvider;
    }

    public static ProviderPair create(Provider apiClientWrapperProvider, Provider serviceLocatorProvider) {
        return new ProviderPair(apiClientWrapperProvider, serviceLocatorProvider);
    }

    public static FileInfoSourceMapper newInstance(ApiClientWrapper apiClientWrapper, ServiceLocator serviceLocator) {
        return new FileInfoSourceMapper(apiClientWrapper, serviceLocator);
    }

    @Override
    public FileInfoSourceMapper get() {
        // The providers are raw types, so their values are cast here. A provider yielding another
        // type fails at this line with ClassCastException.
        return newInstance((ApiClientWrapper) this.apiClientWrapperProvider.get(), (ServiceLocator) this.serviceLocatorProvider.get());
    }
}
