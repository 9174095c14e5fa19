/*
 * Supplies the license Availability by asking the module to derive it from the GalleroSDKProvider,
 * which is resolved fresh on each get(). A null from the module becomes a NullPointerException.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.utils.availability.Availability;
import com.dorrero.develop.scanbotlibrary.GalleroSDKProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces the same Availability type as the feature-availability factory but, unlike it, needs
 * the SDK provider as input.
 */
public final class GalleroModule_ProvideGalleroLicenseAvailabilityFactory implements Factory<Availability> {
    private final GalleroModule module;
    private final Provider<GalleroSDKProvider> galleroSDKProvider;

    public GalleroModule_ProvideGalleroLicenseAvailabilityFactory(final GalleroModule module, final Provider<GalleroSDKProvider> galleroSDKProvider) {
        this.module = module;
        this.galleroSDKProvider = galleroSDKProvider;
    }

    @Override
    public Availability get() {
        // The SDK provider is resolved on every call, so each get() hands the module whatever that
        // Provider returns at that moment.
        return provideGalleroLicenseAvailability(module, galleroSDKProvider.get());
    }

    public static GalleroModule_ProvideGalleroLicenseAvailabilityFactory create(final GalleroModule module, final Provider<GalleroSDKProvider> galleroSDKProvider) {
        return new GalleroModule_ProvideGalleroLicenseAvailabilityFactory(module, galleroSDKProvider);
    }

    /**
     * Static form for an SDK provider that is already resolved. The result is null-checked the
     * same way.
     */
    public static Availability provideGalleroLicenseAvailability(final GalleroModule instance, final GalleroSDKProvider galleroSDK) {
        return Preconditions.checkNotNullFromProvides(instance.provideGalleroLicenseAvailability(galleroSDK));
    }
}
