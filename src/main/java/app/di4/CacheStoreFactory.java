/*
 * Provides a CacheStore by calling createStubHandler on the stored NetworkModule3, with no other
 * inputs; each get() call invokes the module method again and rejects a null result through
 * checkNotNullFromProvides.
 */
package app.di4;

import app.lorberex.CacheStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheStoreFactory implements Factory<CacheStore> {
  private final NetworkModule3 module;

  public CacheStoreFactory(NetworkModule3 module) {
    this.module = module;
  }

  @Override
  public CacheStore get() {
    return provideCacheStore(module);
  }

  public static CacheStoreFactory create(NetworkModule3 module) {
    return new CacheStoreFactory(module);
  }

  public static CacheStore provideCacheStore(NetworkModule3 instance) {
    return Preconditions.checkNotNullFromProvides(instance.createStubHandler());
  }
}
