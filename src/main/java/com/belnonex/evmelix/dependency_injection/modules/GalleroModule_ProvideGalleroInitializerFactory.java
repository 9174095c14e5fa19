/*
 * Builds a GalleroInitializer on each get() from the Application, a GalleroLicenseLoader and the
 * SDK provider. It passes them with the stored module to provideGalleroInitializer and rejects a
 * null result.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.app.Application;

import com.belnonex.evmelix.gallero.initializer.GalleroInitializer;
import com.belnonex.evmelix.gallero.license_loader.GalleroLicenseLoader;
import com.dorrero.develop.scanbotlibrary.GalleroSDKProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for GalleroInitializer. It needs the Application, the license loader and the SDK
 * provider.
 */
public final class GalleroModule_ProvideGalleroInitializerFactory implements Factory<GalleroInitializer> {
    private final GalleroModule module;
    private final Provider<Application> applicationProvider;
    /**
     * Same type that GalleroModule_ProvideGalleroLicenseLoaderFactory produces.
     */
    private final Provider<GalleroLicenseLoader> galleroLicenseLoaderProvider;
    /**
     * Named galleroSDKProvider but holds a Provider of GalleroSDKProvider, so get() returns the
     * GalleroSDKProvider object itself, not a further Provider.
     */
    private final Provider<GalleroSDKProvider> galleroSDKProvider;

    public GalleroModule_ProvideGalleroInitializerFactory(final GalleroModule module, final Provider<Application> applicationProvider, final Provider<GalleroLicenseLoader> galleroLicenseLoaderProvider, final Provider<GalleroSDKProvider> galleroSDKProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.galleroLicenseLoaderProvider = galleroLicenseLoaderProvider;
        this.galleroSDKProvider = galleroSDKProvider;
    }

    @Override
    public GalleroInitializer get() {
        // Application is resolved first, then the license loader, then the SDK provider. A throw
        // at any step stops the rest.
        return provideGalleroInitializer(module, applicationProvider.get(), galleroLicenseLoaderProvider.get(), galleroSDKProvider.get());
    }

    public static GalleroModule_ProvideGalleroInitializerFactory create(final GalleroModule module, final Provider<Application> applicationProvider, final Provider<GalleroLicenseLoader> galleroLicenseLoaderProvider, final Provider<GalleroSDKProvider> galleroSDKProvider) {
        return new GalleroModule_ProvideGalleroInitializerFactory(module, applicationProvider, galleroLicenseLoaderProvider, galleroSDKProvider);
    }

    /**
     * Direct entry for callers that already hold the three values. It still applies the null
     * check.
     */
    public static GalleroInitializer provideGalleroInitializer(final GalleroModule instance, final Application application, final GalleroLicenseLoader galleroLicenseLoader, final GalleroSDKProvider galleroSDK) {
        return Preconditions.checkNotNullFromProvides(instance.provideGalleroInitializer(application, galleroLicenseLoader, galleroSDK));
    }
}
