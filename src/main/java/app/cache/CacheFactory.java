/*
 * Dagger factory for CacheSource: each get() fetches a BitmapPool from its provider and builds a
 * new CacheSource through the static provide method.
 */
package app.cache;

import app.cache2.BitmapPool;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheFactory implements Factory {
  private final Provider bitmapPoolProvider;

  public CacheFactory(Provider bitmapPoolProvider) {
    this.bitmapPoolProvider = bitmapPoolProvider;
  }

  public static CacheFactory create(Provider bitmapPoolProvider) {
    return new CacheFactory(bitmapPoolProvider);
  }

  public static CacheSource provide(BitmapPool bitmapPool) {
    return new CacheSource(bitmapPool);
  }

  @Override
  public CacheSource get() {
    return provide((BitmapPool) bitmapPoolProvider.get());
  }
}
