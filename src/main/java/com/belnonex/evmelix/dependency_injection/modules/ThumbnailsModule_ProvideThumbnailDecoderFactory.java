/*
 * Provides the ThumbnailDecoder. ThumbnailsModule builds it from a ThumbnailSizeCalculator, which
 * get() pulls from its provider on every call.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailDecoder;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSizeCalculator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThumbnailsModule_ProvideThumbnailDecoderFactory implements Factory<ThumbnailDecoder> {
    private final ThumbnailsModule module;
    /**
     * The calculator is the decoder's only input. It is resolved lazily, so constructing this
     * factory builds no calculator.
     */
    private final Provider<ThumbnailSizeCalculator> thumbnailSizeCalculatorProvider;

    public ThumbnailsModule_ProvideThumbnailDecoderFactory(ThumbnailsModule module,
            Provider<ThumbnailSizeCalculator> thumbnailSizeCalculatorProvider) {
        this.module = module;
        this.thumbnailSizeCalculatorProvider = thumbnailSizeCalculatorProvider;
    }

    @Override
    public ThumbnailDecoder get() {
        return provideThumbnailDecoder(module, thumbnailSizeCalculatorProvider.get());
    }

    public static ThumbnailsModule_ProvideThumbnailDecoderFactory create(ThumbnailsModule module,
            Provider<ThumbnailSizeCalculator> thumbnailSizeCalculatorProvider) {
        return new ThumbnailsModule_ProvideThumbnailDecoderFactory(module, thumbnailSizeCalculatorProvider);
    }

    /**
     * Static path taking a resolved calculator. A null returned by the module ends in a
     * NullPointerException instead of reaching the caller.
     */
    public static ThumbnailDecoder provideThumbnailDecoder(ThumbnailsModule instance, ThumbnailSizeCalculator thumbnailSizeCalculator) {
        return Preconditions.checkNotNullFromProvides(instance.provideThumbnailDecoder(thumbnailSizeCalculator));
    }
}
