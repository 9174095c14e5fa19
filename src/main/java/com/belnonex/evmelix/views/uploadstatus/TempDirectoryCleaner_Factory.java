/*
 * Builds TempDirectoryCleaner instances from a CacheManager provider. Each get call takes a
 * CacheManager from the provider and constructs a new cleaner.
 */
package com.belnonex.evmelix.views.uploadstatus;

import com.belnonex.evmelix.core.manager.interfaces.CacheManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TempDirectoryCleaner_Factory implements Factory<TempDirectoryCleaner> {
  private final Provider<CacheManager> cacheManagerProvider;

  public TempDirectoryCleaner_Factory(Provider<CacheManager> cacheManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public TempDirectoryCleaner get() {
    return newInstance(cacheManagerProvider.get());
  }

  public static TempDirectoryCleaner_Factory create(Provider<CacheManager> cacheManagerProvider) {
    return new TempDirectoryCleaner_Factory(cacheManagerProvider);
  }

  /**
   * Lets a caller that already holds a CacheManager build a cleaner without a provider.
   */
  public static TempDirectoryCleaner newInstance(CacheManager cacheManager) {
    return new TempDirectoryCleaner(cacheManager);
  }
}
