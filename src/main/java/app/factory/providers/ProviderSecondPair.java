package app.factory.providers;

import Ap.e_2;

import gardaro.GardaroActionMapper;

import client.ApiClientWrapper;

/**
 * Provider that builds a new FileInfoSourceFactory on every get call.
 */
public final class ProviderSecondPair implements e_2 {
    private final Qr.a_2 apiClientWrapperProvider;
    private final Qr.a_2 gardaroActionMapperProvider;

    public ProviderSecondPair(Qr.a_2 provider, Qr.a_2 provider2) {
        this.apiClientWrapperProvider = provider;
        this.gardaroActionMapperProvider = provider2;
    }

    public static ProviderSecondPair create(Qr.a_2 provider, Qr.a_2 provider2) {
        return new ProviderSecondPair(provider, provider2);
    }

    /**
     * Direct construction; the ApiClientWrapper comes first, then the action mapper.
     */
    public static FileInfoSourceFactory newInstance(ApiClientWrapper apiClientWrapper, GardaroActionMapper gardaroActionMapper) {
        return new FileInfoSourceFactory(apiClientWrapper, gardaroActionMapper);
    }

    @Override
    public FileInfoSourceFactory get() {
        return newInstance((ApiClientWrapper) this.apiClientWrapperProvider.get(), (GardaroActionMapper) this.gardaroActionMapperProvider.get());
    }
}
