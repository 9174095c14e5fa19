/*
 * Dagger factory that builds FileInfoSourceFactory objects from an API client wrapper provider and
 * a GardaroActionMapper provider. The constructor and create only keep the providers. Each get
 * call pulls a value from both and passes them to newInstance, giving a new instance every time.
 */
package app.factory.providers;

import dagger.internal.Factory;
import javax.inject.Provider;

import gardaro.GardaroActionMapper;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

public final class ProviderSecondPair implements Factory {
    private final Provider apiClientWrapperProvider;
    private final Provider gardaroActionMapperProvider;

    public ProviderSecondPair(Provider apiClientWrapperProvider, Provider gardaroActionMapperProvider) {
        this.apiClientWrapperProvider = apiClientWrapperProvider;
        this.gardaroActionMapperProvider = gardaroActionMapperProvider;
    }

    public static ProviderSecondPair create(Provider apiClientWrapperProvider, Provider gardaroActionMapperProvider) {
        return new ProviderSecondPair(apiClientWrapperProvider, gardaroActionMapperProvider);
    }

    public static FileInfoSourceFactory newInstance(ApiClientWrapper apiClientWrapper, GardaroActionMapper gardaroActionMapper) {
        return new FileInfoSourceFactory(apiClientWrapper, gardaroActionMapper);
    }

    @Override
    public FileInfoSourceFactory get() {
        // Raw providers make these casts necessary. A mismatched provider type surfaces here as
        // ClassCastException.
        return newInstance((ApiClientWrapper) this.apiClientWrapperProvider.get(), (GardaroActionMapper) this.gardaroActionMapperProvider.get());
    }
}
