/*
 * Produces EntityCacheCleaner<FileInfo> instances for Dagger. It fetches the
 * ThumbnailCacheManager<FileInfo> and hands it to ThumbnailsModule, which wraps it in a
 * FileInfoThumbnailCacheCleaner. Because the cleaner binding is unscoped, each get() yields a new
 * cleaner. The manager, however, comes from a @Singleton binding in ThumbnailsModule.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.manager.interfaces.ThumbnailCacheManager;
import com.belnonex.evmelix.manager.entity_cache_cleaner.EntityCacheCleaner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThumbnailsModule_ProvideEntityCacheCleanerFactory implements Factory<EntityCacheCleaner<FileInfo>> {
  private final ThumbnailsModule module;

  /**
   * Supplies the manager that each new cleaner wraps.
   */
  private final Provider<ThumbnailCacheManager<FileInfo>> thumbnailCacheManagerProvider;

  public ThumbnailsModule_ProvideEntityCacheCleanerFactory(ThumbnailsModule module,
      Provider<ThumbnailCacheManager<FileInfo>> thumbnailCacheManagerProvider) {
    this.module = module;
    this.thumbnailCacheManagerProvider = thumbnailCacheManagerProvider;
  }

  @Override
  public EntityCacheCleaner<FileInfo> get() {
    // The manager is obtained first, so a failure while building it means no cleaner is created.
    return provideEntityCacheCleaner(module, thumbnailCacheManagerProvider.get());
  }

  public static ThumbnailsModule_ProvideEntityCacheCleanerFactory create(ThumbnailsModule module,
      Provider<ThumbnailCacheManager<FileInfo>> thumbnailCacheManagerProvider) {
    return new ThumbnailsModule_ProvideEntityCacheCleanerFactory(module, thumbnailCacheManagerProvider);
  }

  public static EntityCacheCleaner<FileInfo> provideEntityCacheCleaner(ThumbnailsModule instance,
      ThumbnailCacheManager<FileInfo> thumbnailCacheManager) {
    // A null from the module method ends in NullPointerException rather than an injected null.
    return Preconditions.checkNotNullFromProvides(instance.provideEntityCacheCleaner(thumbnailCacheManager));
  }
}
