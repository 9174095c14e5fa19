/*
 * Builds CachedFileProvider<FileInfo> instances for the Dagger graph. Each get() resolves the
 * CacheManager provider and calls ApplicationModule.provideCachedFileProvider. A null result is
 * rejected, and a new provider object is built on every call.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.bll.cached_file_provider.CachedFileProvider;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.manager.interfaces.CacheManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCachedFileProviderFactory implements Factory<CachedFileProvider<FileInfo>> {
  private final ApplicationModule module;

  private final Provider<CacheManager> cacheManagerProvider;

  public ApplicationModule_ProvideCachedFileProviderFactory(ApplicationModule module,
      Provider<CacheManager> cacheManagerProvider) {
    this.module = module;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public CachedFileProvider<FileInfo> get() {
    // The CacheManager provider is asked on every call; with the singleton binding it yields the
    // same manager each time.
    return provideCachedFileProvider(module, cacheManagerProvider.get());
  }

  public static ApplicationModule_ProvideCachedFileProviderFactory create(
      ApplicationModule module, Provider<CacheManager> cacheManagerProvider) {
    return new ApplicationModule_ProvideCachedFileProviderFactory(module, cacheManagerProvider);
  }

  public static CachedFileProvider<FileInfo> provideCachedFileProvider(ApplicationModule instance,
      CacheManager cacheManager) {
    // A null module result throws NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCachedFileProvider(cacheManager));
  }
}
