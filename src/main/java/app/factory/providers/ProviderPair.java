package app.factory.providers;

import Ap.e_2;

import app.remote.api.ServiceLocator;

import client.ApiClientWrapper;

/**
 * Provider that builds a new FileInfoSourceMapper on every get call.
 */
public final class ProviderPair implements e_2 {
    private final Qr.a_2 apiClientWrapperProvider;
    private final Qr.a_2 serviceLocatorProvider;

    public ProviderPair(Qr.a_2 provider, Qr.a_2 provider2) {
        this.apiClientWrapperProvider = provider;
        this.serviceLocatorProvider = provider2;
    }

    public static ProviderPair create(Qr.a_2 provider, Qr.a_2 provider2) {
        return new ProviderPair(provider, provider2);
    }

    /**
     * Direct construction without providers; the argument order matches the constructor.
     */
    public static FileInfoSourceMapper newInstance(ApiClientWrapper apiClientWrapper, ServiceLocator serviceLocator) {
        return new FileInfoSourceMapper(apiClientWrapper, serviceLocator);
    }

    @Override
    public FileInfoSourceMapper get() {
        return newInstance((ApiClientWrapper) this.apiClientWrapperProvider.get(), (ServiceLocator) this.serviceLocatorProvider.get());
    }
}
