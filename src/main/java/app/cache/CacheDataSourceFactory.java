/*
 * Dagger factory that builds a MediaCacheSource from a Cache and a FileProcessingManager; get()
 * pulls one instance from each provider on every call and passes both to the static provide
 * method, so each get() returns a new source.
 */
package app.cache;

import app.crypto.FileProcessingManager;

import androidx.media3.datasource.cache.Cache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheDataSourceFactory implements Factory {
  private final Provider cacheProvider;

  private final Provider fileProcessingManagerProvider;

  public CacheDataSourceFactory(Provider cacheProvider, Provider fileProcessingManagerProvider) {
    this.cacheProvider = cacheProvider;
    this.fileProcessingManagerProvider = fileProcessingManagerProvider;
  }

  public static CacheDataSourceFactory create(
      Provider cacheProvider,
      Provider fileProcessingManagerProvider
  ) {
    return new CacheDataSourceFactory(cacheProvider, fileProcessingManagerProvider);
  }

  public static MediaCacheSource provide(Cache cache, FileProcessingManager fileProcessingManager) {
    return new MediaCacheSource(cache, fileProcessingManager);
  }

  @Override
  public MediaCacheSource get() {
    // The providers are raw, so each result is cast to the type provide expects; a provider
    // yielding another type fails here with ClassCastException.
    return provide((Cache) cacheProvider.get(), (FileProcessingManager) fileProcessingManagerProvider.get());
  }
}
