/*
 * Builds ThumbnailCacheManagerImpl instances for Dagger from three providers. create wraps the
 * providers in a factory, and each get call pulls one CacheManager, ThumbnailDecoder and
 * ThumbnailEncoder from them and passes them through newInstance to the constructor.
 */
package com.belnonex.evmelix.manager;

import com.belnonex.evmelix.core.manager.interfaces.CacheManager;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailDecoder;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailEncoder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThumbnailCacheManagerImpl_Factory implements Factory<ThumbnailCacheManagerImpl> {
    private final Provider<CacheManager> cacheManagerProvider;
    private final Provider<ThumbnailDecoder> thumbnailDecoderProvider;
    private final Provider<ThumbnailEncoder> thumbnailEncoderProvider;

    public ThumbnailCacheManagerImpl_Factory(Provider<CacheManager> cacheManagerProvider, Provider<ThumbnailDecoder> thumbnailDecoderProvider, Provider<ThumbnailEncoder> thumbnailEncoderProvider) {
        this.cacheManagerProvider = cacheManagerProvider;
        this.thumbnailDecoderProvider = thumbnailDecoderProvider;
        this.thumbnailEncoderProvider = thumbnailEncoderProvider;
    }

    @Override // javax.inject.Provider
    public ThumbnailCacheManagerImpl get() {
        // Every call asks all three providers again, so whether managers share dependencies is
        // decided by the providers themselves, not by this factory.
        return newInstance(this.cacheManagerProvider.get(), this.thumbnailDecoderProvider.get(), this.thumbnailEncoderProvider.get());
    }

    public static ThumbnailCacheManagerImpl_Factory create(Provider<CacheManager> cacheManagerProvider, Provider<ThumbnailDecoder> thumbnailDecoderProvider, Provider<ThumbnailEncoder> thumbnailEncoderProvider) {
        return new ThumbnailCacheManagerImpl_Factory(cacheManagerProvider, thumbnailDecoderProvider, thumbnailEncoderProvider);
    }

    /**
     * Builds a manager straight from ready dependencies with no providers involved; get goes
     * through it too, so the constructor is called in one place.
     */
    public static ThumbnailCacheManagerImpl newInstance(CacheManager cacheManager, ThumbnailDecoder thumbnailDecoder, ThumbnailEncoder thumbnailEncoder) {
        return new ThumbnailCacheManagerImpl(cacheManager, thumbnailDecoder, thumbnailEncoder);
    }
}
