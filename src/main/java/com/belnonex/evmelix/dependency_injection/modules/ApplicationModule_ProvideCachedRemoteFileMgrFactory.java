/*
 * Supplies ICachedRemoteFileMgr for the Dagger graph by resolving CachedRemoteFileMgr and passing
 * it through ApplicationModule's binding method. The factory keeps no instance of its own. Each
 * get() returns whatever the concrete provider yields at that moment.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.manager.CachedRemoteFileMgr;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCachedRemoteFileMgrFactory implements Factory<ICachedRemoteFileMgr> {
  private final ApplicationModule module;

  private final Provider<CachedRemoteFileMgr> cachedRemoteFileMgrProvider;

  public ApplicationModule_ProvideCachedRemoteFileMgrFactory(ApplicationModule module,
      Provider<CachedRemoteFileMgr> cachedRemoteFileMgrProvider) {
    this.module = module;
    this.cachedRemoteFileMgrProvider = cachedRemoteFileMgrProvider;
  }

  @Override
  public ICachedRemoteFileMgr get() {
    // Returns the concrete object unchanged, so its lifetime is that of the CachedRemoteFileMgr
    // binding.
    return provideCachedRemoteFileMgr(module, cachedRemoteFileMgrProvider.get());
  }

  public static ApplicationModule_ProvideCachedRemoteFileMgrFactory create(ApplicationModule module,
      Provider<CachedRemoteFileMgr> cachedRemoteFileMgrProvider) {
    return new ApplicationModule_ProvideCachedRemoteFileMgrFactory(module, cachedRemoteFileMgrProvider);
  }

  public static ICachedRemoteFileMgr provideCachedRemoteFileMgr(ApplicationModule instance,
      CachedRemoteFileMgr cachedRemoteFileMgr) {
    // A null module result throws NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCachedRemoteFileMgr(cachedRemoteFileMgr));
  }
}
