/*
 * Exposes a concrete ShareLinksManager under the IShareLinksManager interface. Each get resolves
 * the manager from its provider and lets ShareLinkModule's provideIShareLinksManager turn it into
 * the interface-typed result, which must not be null. Consumers that depend on IShareLinksManager
 * receive whatever the module returns for the resolved manager, and the lifetime of the concrete
 * instance is decided by its own provider.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.manager.interfaces.sharelink.IShareLinksManager;
import com.belnonex.evmelix.manager.sharelink.ShareLinksManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareLinkModule_ProvideIShareLinksManagerFactory implements Factory<IShareLinksManager> {
  private final ShareLinkModule module;

  private final Provider<ShareLinksManager> shareLinksManagerProvider;

  public ShareLinkModule_ProvideIShareLinksManagerFactory(ShareLinkModule module,
      Provider<ShareLinksManager> shareLinksManagerProvider) {
    this.module = module;
    this.shareLinksManagerProvider = shareLinksManagerProvider;
  }

  @Override
  public IShareLinksManager get() {
    return provideIShareLinksManager(module, shareLinksManagerProvider.get());
  }

  public static ShareLinkModule_ProvideIShareLinksManagerFactory create(ShareLinkModule module,
      Provider<ShareLinksManager> shareLinksManagerProvider) {
    return new ShareLinkModule_ProvideIShareLinksManagerFactory(module, shareLinksManagerProvider);
  }

  public static IShareLinksManager provideIShareLinksManager(ShareLinkModule instance,
      ShareLinksManager shareLinksManager) {
    // Fails fast with a NullPointerException if the module returns null for the given manager.
    return Preconditions.checkNotNullFromProvides(instance.provideIShareLinksManager(shareLinksManager));
  }
}
