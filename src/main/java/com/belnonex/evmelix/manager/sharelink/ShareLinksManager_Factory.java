/*
 * Builds ShareLinksManager instances for Dagger's Factory contract. It holds one Provider for each
 * constructor dependency and reads them only when an instance is asked for. get() pulls every
 * dependency from its Provider and passes them to newInstance, which calls the injected
 * constructor with the arguments in the same order. Whether dependencies are shared between
 * instances depends on the Providers passed in.
 */
package com.belnonex.evmelix.manager.sharelink;

import com.belnonex.evmelix.core.api.bll.share.create_directory.CreateShareGatewayFactory;
import com.belnonex.evmelix.core.api.bll.share.read.GetShareGatewayFactory;
import com.belnonex.evmelix.core.api.bll.share.read.GetSharesGatewayFactory;
import com.belnonex.evmelix.core.api.bll.sharelink.create.CreateShareLinkGatewayFactory;
import com.belnonex.evmelix.core.api.bll.sharelink.read.GetShareLinkGatewayFactory;
import com.belnonex.evmelix.core.api.bll.sharelink.read.GetShareLinksGatewayFactory;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.manager.entity_cache_cleaner.EntityCacheCleaner;
import com.belnonex.evmelix.repository.ShareLinkEntityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareLinksManager_Factory implements Factory<ShareLinksManager> {
  /**
   * Each field is read only in get(), so its Provider is consulted once per created manager.
   */
  private final Provider<ShareLinkEntityRepository> shareLinkEntityRepositoryProvider;

  private final Provider<CreateShareGatewayFactory> createShareGatewayFactoryProvider;

  private final Provider<CreateShareLinkGatewayFactory> createShareLinkGatewayFactoryProvider;

  private final Provider<GetSharesGatewayFactory> getSharesGatewayFactoryProvider;

  private final Provider<GetShareLinksGatewayFactory> getShareLinksGatewayFactoryProvider;

  private final Provider<GetShareGatewayFactory> getShareGatewayFactoryProvider;

  private final Provider<GetShareLinkGatewayFactory> getShareLinkGatewayFactoryProvider;

  private final Provider<EntityCacheCleaner<FileInfo>> thumbnailCacheCleanerProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Only stores the Providers; no dependency is resolved at construction.
   */
  public ShareLinksManager_Factory(
      Provider<ShareLinkEntityRepository> shareLinkEntityRepositoryProvider,
      Provider<CreateShareGatewayFactory> createShareGatewayFactoryProvider,
      Provider<CreateShareLinkGatewayFactory> createShareLinkGatewayFactoryProvider,
      Provider<GetSharesGatewayFactory> getSharesGatewayFactoryProvider,
      Provider<GetShareLinksGatewayFactory> getShareLinksGatewayFactoryProvider,
      Provider<GetShareGatewayFactory> getShareGatewayFactoryProvider,
      Provider<GetShareLinkGatewayFactory> getShareLinkGatewayFactoryProvider,
      Provider<EntityCacheCleaner<FileInfo>> thumbnailCacheCleanerProvider,
      Provider<Logger> loggerProvider) {
    this.shareLinkEntityRepositoryProvider = shareLinkEntityRepositoryProvider;
    this.createShareGatewayFactoryProvider = createShareGatewayFactoryProvider;
    this.createShareLinkGatewayFactoryProvider = createShareLinkGatewayFactoryProvider;
    this.getSharesGatewayFactoryProvider = getSharesGatewayFactoryProvider;
    this.getShareLinksGatewayFactoryProvider = getShareLinksGatewayFactoryProvider;
    this.getShareGatewayFactoryProvider = getShareGatewayFactoryProvider;
    this.getShareLinkGatewayFactoryProvider = getShareLinkGatewayFactoryProvider;
    this.thumbnailCacheCleanerProvider = thumbnailCacheCleanerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ShareLinksManager get() {
    // Each call builds a new ShareLinksManager, because newInstance always uses new. The Providers
    // are called in constructor parameter order.
    return newInstance(shareLinkEntityRepositoryProvider.get(), createShareGatewayFactoryProvider.get(), createShareLinkGatewayFactoryProvider.get(), getSharesGatewayFactoryProvider.get(), getShareLinksGatewayFactoryProvider.get(), getShareGatewayFactoryProvider.get(), getShareLinkGatewayFactoryProvider.get(), thumbnailCacheCleanerProvider.get(), loggerProvider.get());
  }

  /**
   * Static entry point that takes the nine Providers in the same order as the constructor and
   * wraps them in a new factory.
   */
  public static ShareLinksManager_Factory create(
      Provider<ShareLinkEntityRepository> shareLinkEntityRepositoryProvider,
      Provider<CreateShareGatewayFactory> createShareGatewayFactoryProvider,
      Provider<CreateShareLinkGatewayFactory> createShareLinkGatewayFactoryProvider,
      Provider<GetSharesGatewayFactory> getSharesGatewayFactoryProvider,
      Provider<GetShareLinksGatewayFactory> getShareLinksGatewayFactoryProvider,
      Provider<GetShareGatewayFactory> getShareGatewayFactoryProvider,
      Provider<GetShareLinkGatewayFactory> getShareLinkGatewayFactoryProvider,
      Provider<EntityCacheCleaner<FileInfo>> thumbnailCacheCleanerProvider,
      Provider<Logger> loggerProvider) {
    return new ShareLinksManager_Factory(shareLinkEntityRepositoryProvider, createShareGatewayFactoryProvider, createShareLinkGatewayFactoryProvider, getSharesGatewayFactoryProvider, getShareLinksGatewayFactoryProvider, getShareGatewayFactoryProvider, getShareLinkGatewayFactoryProvider, thumbnailCacheCleanerProvider, loggerProvider);
  }

  /**
   * Lets a caller build the manager from resolved dependencies directly, skipping the Providers.
   * The arguments must follow the constructor's order, since several share only a package-level
   * naming pattern and a swap of two same-typed values would go unnoticed.
   */
  public static ShareLinksManager newInstance(
      ShareLinkEntityRepository shareLinkEntityRepository,
      CreateShareGatewayFactory createShareGatewayFactory,
      CreateShareLinkGatewayFactory createShareLinkGatewayFactory,
      GetSharesGatewayFactory getSharesGatewayFactory,
      GetShareLinksGatewayFactory getShareLinksGatewayFactory,
      GetShareGatewayFactory getShareGatewayFactory,
      GetShareLinkGatewayFactory getShareLinkGatewayFactory,
      EntityCacheCleaner<FileInfo> thumbnailCacheCleaner, Logger logger) {
    return new ShareLinksManager(shareLinkEntityRepository, createShareGatewayFactory, createShareLinkGatewayFactory, getSharesGatewayFactory, getShareLinksGatewayFactory, getShareGatewayFactory, getShareLinkGatewayFactory, thumbnailCacheCleaner, logger);
  }
}
