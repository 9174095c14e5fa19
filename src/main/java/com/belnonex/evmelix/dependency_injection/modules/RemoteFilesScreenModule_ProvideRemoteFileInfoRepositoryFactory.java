/*
 * Supplies a RemoteFileInfoRepository built by the screen module from four dependencies: a DAO, a
 * share link repository, path utilities and a logger. The constructor and create() only store the
 * providers. Each get() reads every provider once, in that order, and passes the values to the
 * module through a static helper that rejects a null result. No repository is cached here, so
 * every get() asks the module to build again.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.logger.Logger;
import app.remotefile.db.RemoteFileInfoDao;
import com.belnonex.evmelix.provider.EvmelixPathUtils;
import com.belnonex.evmelix.repository.RemoteFileInfoRepository;
import com.belnonex.evmelix.repository.ShareLinkEntityRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteFilesScreenModule_ProvideRemoteFileInfoRepositoryFactory implements Factory<RemoteFileInfoRepository> {
  private final RemoteFilesScreenModule module;

  /**
   * The field name speaks of a database entity DAO, but the type held is RemoteFileInfoDao, and
   * that value goes straight to the module.
   */
  private final Provider<RemoteFileInfoDao> remoteFileInfoDatabaseEntityDaoProvider;

  private final Provider<ShareLinkEntityRepository> shareLinkEntityRepositoryProvider;

  private final Provider<EvmelixPathUtils> evmelixPathUtilsProvider;

  /**
   * The logger is not used in this class; it is passed through only.
   */
  private final Provider<Logger> loggerProvider;

  public RemoteFilesScreenModule_ProvideRemoteFileInfoRepositoryFactory(
      RemoteFilesScreenModule module,
      Provider<RemoteFileInfoDao> remoteFileInfoDatabaseEntityDaoProvider,
      Provider<ShareLinkEntityRepository> shareLinkEntityRepositoryProvider,
      Provider<EvmelixPathUtils> evmelixPathUtilsProvider, Provider<Logger> loggerProvider) {
    // Only references are assigned here; a null provider shows up as a NullPointerException on the
    // first get().
    this.module = module;
    this.remoteFileInfoDatabaseEntityDaoProvider = remoteFileInfoDatabaseEntityDaoProvider;
    this.shareLinkEntityRepositoryProvider = shareLinkEntityRepositoryProvider;
    this.evmelixPathUtilsProvider = evmelixPathUtilsProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public RemoteFileInfoRepository get() {
    // The providers run left to right, so the DAO is obtained before the share link repository,
    // and the logger last. An exception from any of them stops the build before the module method
    // runs.
    return provideRemoteFileInfoRepository(module, remoteFileInfoDatabaseEntityDaoProvider.get(), shareLinkEntityRepositoryProvider.get(), evmelixPathUtilsProvider.get(), loggerProvider.get());
  }

  /**
   * create() is the static twin of the constructor and takes the same arguments in the same order.
   */
  public static RemoteFilesScreenModule_ProvideRemoteFileInfoRepositoryFactory create(
      RemoteFilesScreenModule module,
      Provider<RemoteFileInfoDao> remoteFileInfoDatabaseEntityDaoProvider,
      Provider<ShareLinkEntityRepository> shareLinkEntityRepositoryProvider,
      Provider<EvmelixPathUtils> evmelixPathUtilsProvider, Provider<Logger> loggerProvider) {
    return new RemoteFilesScreenModule_ProvideRemoteFileInfoRepositoryFactory(module, remoteFileInfoDatabaseEntityDaoProvider, shareLinkEntityRepositoryProvider, evmelixPathUtilsProvider, loggerProvider);
  }

  /**
   * This overload works on resolved values instead of providers, so it can be used without a
   * component. The arguments go to the module in unchanged order.
   */
  public static RemoteFileInfoRepository provideRemoteFileInfoRepository(
      RemoteFilesScreenModule instance, RemoteFileInfoDao remoteFileInfoDatabaseEntityDao,
      ShareLinkEntityRepository shareLinkEntityRepository, EvmelixPathUtils evmelixPathUtils,
      Logger logger) {
    // A null returned from the module's provide method becomes a NullPointerException here, which
    // keeps get() from ever returning null.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteFileInfoRepository(remoteFileInfoDatabaseEntityDao, shareLinkEntityRepository, evmelixPathUtils, logger));
  }
}
