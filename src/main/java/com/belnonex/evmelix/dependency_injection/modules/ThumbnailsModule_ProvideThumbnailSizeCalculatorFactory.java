/*
 * Provides the ThumbnailSizeCalculator from ThumbnailsModule with no inputs. The decoder factory
 * in this package takes its calculator through a Provider of this same type.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSizeCalculator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThumbnailsModule_ProvideThumbnailSizeCalculatorFactory implements Factory<ThumbnailSizeCalculator> {
    private final ThumbnailsModule module;

    public ThumbnailsModule_ProvideThumbnailSizeCalculatorFactory(ThumbnailsModule module) {
        this.module = module;
    }

    @Override
    public ThumbnailSizeCalculator get() {
        return provideThumbnailSizeCalculator(module);
    }

    public static ThumbnailsModule_ProvideThumbnailSizeCalculatorFactory create(ThumbnailsModule module) {
        return new ThumbnailsModule_ProvideThumbnailSizeCalculatorFactory(module);
    }

    /**
     * Runs the module method on each call and rejects a null result with a NullPointerException.
     */
    public static ThumbnailSizeCalculator provideThumbnailSizeCalculator(ThumbnailsModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideThumbnailSizeCalculator());
    }
}
