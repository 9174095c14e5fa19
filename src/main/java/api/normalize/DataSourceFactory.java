/*
 * Dagger factory whose get() takes an ApiClientWrapper from the stored provider and has
 * newInstance build a new NormalizingClientFactory around it on every call.
 */
package api.normalize;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

public final class DataSourceFactory implements Factory {
    private final Provider apiClientWrapperProvider;

    public DataSourceFactory(Provider apiClientWrapperProvider) {
        this.apiClientWrapperProvider = apiClientWrapperProvider;
    }

    public static DataSourceFactory create(Provider apiClientWrapperProvider) {
        return new DataSourceFactory(apiClientWrapperProvider);
    }

    public static NormalizingClientFactory newInstance(ApiClientWrapper source) {
        return new NormalizingClientFactory(source);
    }

    @Override
    public NormalizingClientFactory get() {
        // The provider is raw, so the cast is unchecked; a wrong bound type fails here with
        // ClassCastException.
        return newInstance((ApiClientWrapper) this.apiClientWrapperProvider.get());
    }
}
