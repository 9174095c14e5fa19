/*
 * Exposes ThumbnailCacheManagerImpl under the ThumbnailCacheManager<FileInfo> interface. get()
 * resolves the implementation from its provider and passes it through
 * ThumbnailsModule.provideThumbnailCacheManager, whose result must not be null.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.manager.interfaces.ThumbnailCacheManager;
import com.belnonex.evmelix.manager.ThumbnailCacheManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThumbnailsModule_ProvideThumbnailCacheManagerFactory implements Factory<ThumbnailCacheManager<FileInfo>> {
    private final ThumbnailsModule module;
    /**
     * Supplies the concrete cache manager. Whether that is a new object on each call depends on
     * this provider, not on this class.
     */
    private final Provider<ThumbnailCacheManagerImpl> thumbnailCacheManagerProvider;

    public ThumbnailsModule_ProvideThumbnailCacheManagerFactory(ThumbnailsModule module, Provider<ThumbnailCacheManagerImpl> thumbnailCacheManagerProvider) {
        this.module = module;
        this.thumbnailCacheManagerProvider = thumbnailCacheManagerProvider;
    }

    @Override
    public ThumbnailCacheManager<FileInfo> get() {
        return provideThumbnailCacheManager(module, thumbnailCacheManagerProvider.get());
    }

    public static ThumbnailsModule_ProvideThumbnailCacheManagerFactory create(ThumbnailsModule module, Provider<ThumbnailCacheManagerImpl> thumbnailCacheManagerProvider) {
        return new ThumbnailsModule_ProvideThumbnailCacheManagerFactory(module, thumbnailCacheManagerProvider);
    }

    /**
     * Static variant for a caller that already holds the implementation. checkNotNullFromProvides
     * turns a null module result into a NullPointerException.
     */
    public static ThumbnailCacheManager<FileInfo> provideThumbnailCacheManager(ThumbnailsModule instance, ThumbnailCacheManagerImpl thumbnailCacheManager) {
        return Preconditions.checkNotNullFromProvides(instance.provideThumbnailCacheManager(thumbnailCacheManager));
    }
}
