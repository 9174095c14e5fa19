/*
 * Returns the module's feature Availability on each get(). Dagger's null check turns a null from
 * the module into a NullPointerException.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.utils.availability.Availability;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the Gallero feature Availability. It has no dependencies, and the result
 * depends only on the module instance.
 */
public final class GalleroModule_ProvideGalleroFeatureAvailabilityFactory implements Factory<Availability> {
    /**
     * Held without a null check, so a null module only shows up as a NullPointerException on
     * get().
     */
    private final GalleroModule module;

    public GalleroModule_ProvideGalleroFeatureAvailabilityFactory(final GalleroModule module) {
        this.module = module;
    }

    @Override
    public Availability get() {
        return provideGalleroFeatureAvailability(module);
    }

    public static GalleroModule_ProvideGalleroFeatureAvailabilityFactory create(final GalleroModule module) {
        return new GalleroModule_ProvideGalleroFeatureAvailabilityFactory(module);
    }

    /**
     * Static form for callers that hold the module directly. A null module throws before the
     * module method runs.
     */
    public static Availability provideGalleroFeatureAvailability(final GalleroModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideGalleroFeatureAvailability());
    }
}
