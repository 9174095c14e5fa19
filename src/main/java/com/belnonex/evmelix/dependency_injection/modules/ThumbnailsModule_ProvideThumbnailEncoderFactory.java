/*
 * Provides the ThumbnailEncoder straight from ThumbnailsModule. It needs no other dependency, so
 * the stored module is this factory's only state.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailEncoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThumbnailsModule_ProvideThumbnailEncoderFactory implements Factory<ThumbnailEncoder> {
    private final ThumbnailsModule module;

    public ThumbnailsModule_ProvideThumbnailEncoderFactory(ThumbnailsModule module) {
        this.module = module;
    }

    @Override
    public ThumbnailEncoder get() {
        return provideThumbnailEncoder(module);
    }

    public static ThumbnailsModule_ProvideThumbnailEncoderFactory create(ThumbnailsModule module) {
        return new ThumbnailsModule_ProvideThumbnailEncoderFactory(module);
    }

    /**
     * Used by get() and by callers without a factory instance. A null from the module ends in a
     * NullPointerException.
     */
    public static ThumbnailEncoder provideThumbnailEncoder(ThumbnailsModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideThumbnailEncoder());
    }
}
