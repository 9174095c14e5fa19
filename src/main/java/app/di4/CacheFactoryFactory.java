package app.di4;

import app.dirs.CacheFactory;
import app.dirs.DefaultCacheFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CacheFactoryFactory implements Ap.e_2<CacheFactory> {
  private final NetworkModule2 module;

  private final Qr.a_2<DefaultCacheFactory> defaultCacheFactoryProvider;

  public CacheFactoryFactory(NetworkModule2 module, Qr.a_2<DefaultCacheFactory> defaultCacheFactoryProvider) {
    this.module = module;
    this.defaultCacheFactoryProvider = defaultCacheFactoryProvider;
  }

  @Override
  public CacheFactory get() {
    // The default factory is resolved at each get(). Whether the instance is shared depends on
    // that provider's scope.
    return provideCacheFactory(module, defaultCacheFactoryProvider.get());
  }

  public static CacheFactoryFactory create(NetworkModule2 module,
      Qr.a_2<DefaultCacheFactory> defaultCacheFactoryProvider) {
    return new CacheFactoryFactory(module, defaultCacheFactoryProvider);
  }

  // The result is passed through Ap.h_2.d before it is returned.
  public static CacheFactory provideCacheFactory(NetworkModule2 instance,
      DefaultCacheFactory defaultCacheFactory) {
    return Ap.h_2.d(instance.asCacheFactory(defaultCacheFactory));
  }
}
