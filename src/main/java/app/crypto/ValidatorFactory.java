/*
 * Factory that builds a CacheEvicter, the type ThumbnailCache uses for removals, from a
 * PathsFactory provider that it resolves again on every get().
 */
package app.crypto;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.storage4.PathsFactory;

public final class ValidatorFactory implements Factory<CacheEvicter> {
  private final Provider<PathsFactory> pathFactoryProvider;

  public ValidatorFactory(Provider<PathsFactory> pathFactoryProvider) {
    this.pathFactoryProvider = pathFactoryProvider;
  }

  @Override
  public CacheEvicter get() {
    return newInstance(pathFactoryProvider.get());
  }

  public static ValidatorFactory create(Provider<PathsFactory> pathFactoryProvider) {
    return new ValidatorFactory(pathFactoryProvider);
  }

  /**
   * Builds an evicter directly from a ready PathsFactory.
   */
  public static CacheEvicter newInstance(PathsFactory pathFactory) {
    return new CacheEvicter(pathFactory);
  }
}
