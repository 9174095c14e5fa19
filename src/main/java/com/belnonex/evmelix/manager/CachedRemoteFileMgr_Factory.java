/*
 * Builds CachedRemoteFileMgr objects from one provider per dependency. Each call to get() resolves
 * the providers and calls the constructor again, so it makes a new manager every time rather than
 * reusing one. The static create method wraps a set of providers in a factory, and newInstance
 * builds a manager straight from values that are already resolved. Every dependency is passed as a
 * resolved value except the remote file manager, which is handed over as its provider.
 */
package com.belnonex.evmelix.manager;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.interfaces.IRemoteFileManager;
import com.belnonex.evmelix.manager.entity_cache_cleaner.EntityCacheCleaner;
import com.belnonex.evmelix.manager.merger.RemoteFileInfoCacheMerger;
import com.belnonex.evmelix.provider.EvmelixPathUtils;
import com.belnonex.evmelix.repository.RemoteFileInfoRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CachedRemoteFileMgr_Factory implements Factory<CachedRemoteFileMgr> {
  /**
   * Kept as a provider and passed on unresolved, so the manager gets an IRemoteFileManager only
   * when it calls get() itself, not when it is built.
   */
  private final Provider<IRemoteFileManager> remoteFileManagerProvider;

  private final Provider<RemoteFileInfoRepository> remoteFileInfoRepositoryProvider;

  private final Provider<EvmelixPathUtils> evmelixPathUtilsProvider;

  private final Provider<RemoteFileInfoCacheMerger> cacheMergerProvider;

  private final Provider<EntityCacheCleaner<FileInfo>> fileInfoCacheCleanerProvider;

  private final Provider<Scheduler> databaseSchedulerProvider;

  private final Provider<Logger> loggerProvider;

  public CachedRemoteFileMgr_Factory(
      Provider<IRemoteFileManager> remoteFileManagerProvider,
      Provider<RemoteFileInfoRepository> remoteFileInfoRepositoryProvider,
      Provider<EvmelixPathUtils> evmelixPathUtilsProvider,
      Provider<RemoteFileInfoCacheMerger> cacheMergerProvider,
      Provider<EntityCacheCleaner<FileInfo>> fileInfoCacheCleanerProvider,
      Provider<Scheduler> databaseSchedulerProvider,
      Provider<Logger> loggerProvider) {
    this.remoteFileManagerProvider = remoteFileManagerProvider;
    this.remoteFileInfoRepositoryProvider = remoteFileInfoRepositoryProvider;
    this.evmelixPathUtilsProvider = evmelixPathUtilsProvider;
    this.cacheMergerProvider = cacheMergerProvider;
    this.fileInfoCacheCleanerProvider = fileInfoCacheCleanerProvider;
    this.databaseSchedulerProvider = databaseSchedulerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public CachedRemoteFileMgr get() {
    // Resolves six of the seven providers at this point; the remote file manager provider is
    // passed through as it is.
    return newInstance(remoteFileManagerProvider, remoteFileInfoRepositoryProvider.get(), evmelixPathUtilsProvider.get(), cacheMergerProvider.get(), fileInfoCacheCleanerProvider.get(), databaseSchedulerProvider.get(), loggerProvider.get());
  }

  public static CachedRemoteFileMgr_Factory create(
      Provider<IRemoteFileManager> remoteFileManagerProvider,
      Provider<RemoteFileInfoRepository> remoteFileInfoRepositoryProvider,
      Provider<EvmelixPathUtils> evmelixPathUtilsProvider,
      Provider<RemoteFileInfoCacheMerger> cacheMergerProvider,
      Provider<EntityCacheCleaner<FileInfo>> fileInfoCacheCleanerProvider,
      Provider<Scheduler> databaseSchedulerProvider,
      Provider<Logger> loggerProvider) {
    return new CachedRemoteFileMgr_Factory(remoteFileManagerProvider, remoteFileInfoRepositoryProvider, evmelixPathUtilsProvider, cacheMergerProvider, fileInfoCacheCleanerProvider, databaseSchedulerProvider, loggerProvider);
  }

  /**
   * The parameters follow the constructor's order, with the remote file manager as a Provider and
   * the rest as instances.
   */
  public static CachedRemoteFileMgr newInstance(
      Provider<IRemoteFileManager> remoteFileManager,
      RemoteFileInfoRepository remoteFileInfoRepository,
      EvmelixPathUtils evmelixPathUtils,
      RemoteFileInfoCacheMerger cacheMerger,
      EntityCacheCleaner<FileInfo> fileInfoCacheCleaner,
      Scheduler databaseScheduler,
      Logger logger) {
    return new CachedRemoteFileMgr(remoteFileManager, remoteFileInfoRepository, evmelixPathUtils, cacheMerger, fileInfoCacheCleaner, databaseScheduler, logger);
  }
}
