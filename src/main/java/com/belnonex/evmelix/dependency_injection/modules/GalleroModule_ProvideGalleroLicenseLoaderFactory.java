/*
 * Builds a GalleroLicenseLoader on each get() by resolving five Providers in parameter order and
 * passing the values, with the stored module, to provideGalleroLicenseLoader. The constructor and
 * static create only store the Providers, so none of the five inputs is touched until the first
 * get(). The static provideGalleroLicenseLoader lets a caller skip the Providers, and both routes
 * pass the module's result through Dagger's null check.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.oauth.settings.SecureEncryptor;
import com.belnonex.evmelix.core.receiver.NetworkStateChangeObserver;
import com.belnonex.evmelix.gallero.license_loader.GalleroLicenseLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for GalleroLicenseLoader. It wires a context, a dedicated ApiClientWrapper, a
 * network state observer, a SecureEncryptor and a Logger.
 */
public final class GalleroModule_ProvideGalleroLicenseLoaderFactory implements Factory<GalleroLicenseLoader> {
    private final GalleroModule module;
    private final Provider<Context> contextProvider;
    /**
     * Declared as a plain ApiClientWrapper Provider. Which ApiClientWrapper it yields is decided
     * by whoever passes this Provider in.
     */
    private final Provider<ApiClientWrapper> galleroLicenseApiClientWrapperProvider;
    private final Provider<NetworkStateChangeObserver> networkStateChangeObserverProvider;
    private final Provider<SecureEncryptor> secureEncryptorProvider;
    private final Provider<Logger> loggerProvider;

    /**
     * Takes the module plus five Providers and stores them as given, with no null checks.
     */
    public GalleroModule_ProvideGalleroLicenseLoaderFactory(final GalleroModule module, final Provider<Context> contextProvider, final Provider<ApiClientWrapper> galleroLicenseApiClientWrapperProvider, final Provider<NetworkStateChangeObserver> networkStateChangeObserverProvider, final Provider<SecureEncryptor> secureEncryptorProvider, final Provider<Logger> loggerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.galleroLicenseApiClientWrapperProvider = galleroLicenseApiClientWrapperProvider;
        this.networkStateChangeObserverProvider = networkStateChangeObserverProvider;
        this.secureEncryptorProvider = secureEncryptorProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public GalleroLicenseLoader get() {
        // Resolution order is context, API client wrapper, network observer, encryptor, then
        // logger. If one Provider throws, the later ones are not called and no loader is built.
        return provideGalleroLicenseLoader(module, contextProvider.get(), galleroLicenseApiClientWrapperProvider.get(), networkStateChangeObserverProvider.get(), secureEncryptorProvider.get(), loggerProvider.get());
    }

    public static GalleroModule_ProvideGalleroLicenseLoaderFactory create(final GalleroModule module, final Provider<Context> contextProvider, final Provider<ApiClientWrapper> galleroLicenseApiClientWrapperProvider, final Provider<NetworkStateChangeObserver> networkStateChangeObserverProvider, final Provider<SecureEncryptor> secureEncryptorProvider, final Provider<Logger> loggerProvider) {
        return new GalleroModule_ProvideGalleroLicenseLoaderFactory(module, contextProvider, galleroLicenseApiClientWrapperProvider, networkStateChangeObserverProvider, secureEncryptorProvider, loggerProvider);
    }

    public static GalleroLicenseLoader provideGalleroLicenseLoader(final GalleroModule instance, final Context context, final ApiClientWrapper galleroLicenseApiClientWrapper, final NetworkStateChangeObserver networkStateChangeObserver, final SecureEncryptor secureEncryptor, final Logger logger) {
        // checkNotNullFromProvides hands back the loader unchanged, or throws a
        // NullPointerException when the module returned null.
        return Preconditions.checkNotNullFromProvides(instance.provideGalleroLicenseLoader(context, galleroLicenseApiClientWrapper, networkStateChangeObserver, secureEncryptor, logger));
    }
}
