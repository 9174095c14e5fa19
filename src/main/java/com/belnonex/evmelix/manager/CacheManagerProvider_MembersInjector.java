/*
 * Fills the cacheManager field of a CacheManagerProvider with the instance its provider yields.
 * injectMembers resolves the provider again on each call, and the static injectCacheManager lets
 * an instance be set directly without going through a provider.
 */
package com.belnonex.evmelix.manager;

import com.belnonex.evmelix.core.manager.interfaces.CacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CacheManagerProvider_MembersInjector implements MembersInjector<CacheManagerProvider> {
  private final Provider<CacheManager> cacheManagerProvider;

  public CacheManagerProvider_MembersInjector(Provider<CacheManager> cacheManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
  }

  public static MembersInjector<CacheManagerProvider> create(
      Provider<CacheManager> cacheManagerProvider) {
    return new CacheManagerProvider_MembersInjector(cacheManagerProvider);
  }

  @Override
  public void injectMembers(CacheManagerProvider instance) {
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  public static void injectCacheManager(CacheManagerProvider instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
