/*
 * A Dagger Factory for the media Cache. It resolves a PathProvider and asks
 * MediaModule.createCache to build a SimpleCache in the folder that provider names. A null result
 * is rejected with NullPointerException.
 */
package app.di4;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import androidx.media3.datasource.cache.Cache;

import settings.keys.PathProvider;
import javax.inject.Provider;

public final class CacheFactory4 implements Factory<Cache> {
  private final MediaModule module;

  private final Provider<PathProvider> provider;

  public CacheFactory4(MediaModule module, Provider<PathProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Cache get() {
    // Each get() builds a new SimpleCache. Media3 allows only one SimpleCache per folder at a
    // time, so repeated calls for the same folder need the result scoped by the caller.
    return provideCache(module, provider.get());
  }

  public static CacheFactory4 create(MediaModule module,
      Provider<PathProvider> provider) {
    return new CacheFactory4(module, provider);
  }

  public static Cache provideCache(MediaModule instance, PathProvider storage) {
    return Preconditions.checkNotNull(instance.createCache(storage));
  }
}
