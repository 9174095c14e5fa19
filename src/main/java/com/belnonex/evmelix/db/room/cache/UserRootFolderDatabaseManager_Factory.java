/*
 * Dagger factory that builds UserRootFolderDatabaseManager from two providers. The providers are
 * stored at construction and only read in get, so each get call asks both providers for values and
 * creates a new manager. Whether those values are shared between managers depends on how the
 * providers are scoped.
 */
package com.belnonex.evmelix.db.room.cache;

import com.belnonex.evmelix.manager.FileCacheStructureFactory;
import com.belnonex.evmelix.repository.RemoteFileInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRootFolderDatabaseManager_Factory implements Factory<UserRootFolderDatabaseManager> {
  private final Provider<FileCacheStructureFactory> fileCacheStructureFactoryProvider;

  private final Provider<RemoteFileInfoRepository> remoteFileInfoRepositoryProvider;

  public UserRootFolderDatabaseManager_Factory(
      Provider<FileCacheStructureFactory> fileCacheStructureFactoryProvider,
      Provider<RemoteFileInfoRepository> remoteFileInfoRepositoryProvider) {
    this.fileCacheStructureFactoryProvider = fileCacheStructureFactoryProvider;
    this.remoteFileInfoRepositoryProvider = remoteFileInfoRepositoryProvider;
  }

  @Override
  public UserRootFolderDatabaseManager get() {
    // Dependencies are fetched in constructor order: the cache-structure factory first, then the
    // remote file info repository.
    return newInstance(fileCacheStructureFactoryProvider.get(), remoteFileInfoRepositoryProvider.get());
  }

  public static UserRootFolderDatabaseManager_Factory create(
      Provider<FileCacheStructureFactory> fileCacheStructureFactoryProvider,
      Provider<RemoteFileInfoRepository> remoteFileInfoRepositoryProvider) {
    return new UserRootFolderDatabaseManager_Factory(fileCacheStructureFactoryProvider, remoteFileInfoRepositoryProvider);
  }

  /**
   * Lets callers pass ready dependencies directly, without going through the providers.
   */
  public static UserRootFolderDatabaseManager newInstance(
      FileCacheStructureFactory fileCacheStructureFactory,
      RemoteFileInfoRepository remoteFileInfoRepository) {
    return new UserRootFolderDatabaseManager(fileCacheStructureFactory, remoteFileInfoRepository);
  }
}
