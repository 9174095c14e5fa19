/*
 * Exposes a DefaultCacheFactory as the CacheFactory type. get() takes the concrete instance from
 * its provider and hands it to NetworkModule2.asCacheFactory, and the result is null-checked
 * before it is returned.
 */
package app.di4;

import app.dirs.CacheFactory;
import app.dirs.DefaultCacheFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CacheFactoryFactory implements Factory<CacheFactory> {
  private final NetworkModule2 module;

  private final Provider<DefaultCacheFactory> defaultCacheFactoryProvider;

  public CacheFactoryFactory(NetworkModule2 module, Provider<DefaultCacheFactory> defaultCacheFactoryProvider) {
    this.module = module;
    this.defaultCacheFactoryProvider = defaultCacheFactoryProvider;
  }

  @Override
  public CacheFactory get() {
    // Each get() asks the provider again, so whether the same DefaultCacheFactory comes back
    // depends on how that provider is scoped.
    return provideCacheFactory(module, defaultCacheFactoryProvider.get());
  }

  public static CacheFactoryFactory create(NetworkModule2 module,
      Provider<DefaultCacheFactory> defaultCacheFactoryProvider) {
    return new CacheFactoryFactory(module, defaultCacheFactoryProvider);
  }

  // The result is passed through Preconditions.checkNotNullFromProvides before it is returned.
  public static CacheFactory provideCacheFactory(NetworkModule2 instance,
      DefaultCacheFactory defaultCacheFactory) {
    // A null from asCacheFactory is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.asCacheFactory(defaultCacheFactory));
  }
}
