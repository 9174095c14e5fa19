/*
 * Dagger factory that builds a DefaultCacheFactory from two injected providers. Each get() call
 * reads both providers, casts their values to ApiClientWrapper and ServiceLocator, and passes them
 * to the static createCacheFactory. Callers can also use createCacheFactory to build the factory
 * without Dagger.
 */
package app.dirs;

import dagger.internal.Factory;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.remote.api.ServiceLocator;

public final class CacheFactoryProvider implements Factory {
  private final javax.inject.Provider storageProvider;

  private final javax.inject.Provider clientProvider;

  public CacheFactoryProvider(javax.inject.Provider storageProvider,
      javax.inject.Provider clientProvider) {

    this.storageProvider = storageProvider;
    this.clientProvider = clientProvider;
  }

  /**
   * The first provider feeds the storage argument and the second the locator, so their order
   * matters; a provider yielding another type throws ClassCastException here.
   */
  @Override
  public DefaultCacheFactory get() {
    return createCacheFactory((ApiClientWrapper) storageProvider.get(), (ServiceLocator) clientProvider.get());
  }

  public static CacheFactoryProvider newInstance(
      javax.inject.Provider storageProvider, javax.inject.Provider clientProvider) {
    return new CacheFactoryProvider(storageProvider, clientProvider);
  }

  public static DefaultCacheFactory createCacheFactory(
      ApiClientWrapper storage, ServiceLocator client) {
    return new DefaultCacheFactory(storage, client);
  }

}
