/*
 * Produces a ShareLinkEntityRepository by giving ShareLinkModule the ShareLinkRepository held by
 * shareLinkDatabaseEntityDaoProvider. The repository dependency is resolved on each get call
 * rather than at construction. provideShareLinkEntityRepository forwards to the module and throws
 * NullPointerException if the module returns null.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import app.sharelink.ShareLinkRepository;
import com.belnonex.evmelix.repository.ShareLinkEntityRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareLinkModule_ProvideShareLinkEntityRepositoryFactory implements Factory<ShareLinkEntityRepository> {
  private final ShareLinkModule module;

  /**
   * Holds the provider of the app.sharelink ShareLinkRepository that is passed to the module. It
   * is read only inside get.
   */
  private final Provider<ShareLinkRepository> shareLinkDatabaseEntityDaoProvider;

  public ShareLinkModule_ProvideShareLinkEntityRepositoryFactory(ShareLinkModule module,
      Provider<ShareLinkRepository> shareLinkDatabaseEntityDaoProvider) {
    this.module = module;
    this.shareLinkDatabaseEntityDaoProvider = shareLinkDatabaseEntityDaoProvider;
  }

  @Override
  public ShareLinkEntityRepository get() {
    return provideShareLinkEntityRepository(module, shareLinkDatabaseEntityDaoProvider.get());
  }

  public static ShareLinkModule_ProvideShareLinkEntityRepositoryFactory create(
      ShareLinkModule module,
      Provider<ShareLinkRepository> shareLinkDatabaseEntityDaoProvider) {
    return new ShareLinkModule_ProvideShareLinkEntityRepositoryFactory(module, shareLinkDatabaseEntityDaoProvider);
  }

  public static ShareLinkEntityRepository provideShareLinkEntityRepository(ShareLinkModule instance,
      ShareLinkRepository shareLinkDatabaseEntityDao) {
    return Preconditions.checkNotNullFromProvides(instance.provideShareLinkEntityRepository(shareLinkDatabaseEntityDao));
  }
}
