/*
 * Supplies the ShareLinkFilter for ShareLinkEntity items straight from ShareLinkModule, which
 * needs no other dependency for it. With no provider involved, each get is a single module call
 * followed by the not-null check. The static provideShareLinkFilter can be called with only the
 * module.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.api.dal.ShareLinkEntity;
import com.belnonex.evmelix.core.manager.interfaces.sharelink.ShareLinkFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareLinkModule_ProvideShareLinkFilterFactory implements Factory<ShareLinkFilter<ShareLinkEntity>> {
  private final ShareLinkModule module;

  public ShareLinkModule_ProvideShareLinkFilterFactory(ShareLinkModule module) {
    this.module = module;
  }

  @Override
  public ShareLinkFilter<ShareLinkEntity> get() {
    return provideShareLinkFilter(module);
  }

  public static ShareLinkModule_ProvideShareLinkFilterFactory create(ShareLinkModule module) {
    return new ShareLinkModule_ProvideShareLinkFilterFactory(module);
  }

  public static ShareLinkFilter<ShareLinkEntity> provideShareLinkFilter(ShareLinkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideShareLinkFilter());
  }
}
