/*
 * Factory that builds a CachePathResolver from four providers. get() resolves every provider on
 * each call and passes the values through newInstance, so each call yields a new resolver.
 * create() and newInstance() are the static entry points for wiring code.
 */
package app.crypto;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.common.PathNormalizer;
import app.remote.api.RemoteResourceService;
import settings.keys.PathProvider;

public final class CachePathResolverFactory implements Factory<CachePathResolver> {
  private final Provider<PathProvider> storageProvider;

  private final Provider<PathNormalizer> keyMapperProvider;

  /**
   * Yields a dagger.Lazy, so the object behind it is still created only on that Lazy's own first
   * get(), not when this provider is resolved.
   */
  private final Provider<dagger.Lazy> resolverProvider;

  private final Provider<RemoteResourceService> queryRunnerProvider;

  public CachePathResolverFactory(Provider<PathProvider> storageProvider,
                                  Provider<PathNormalizer> keyMapperProvider,
                                  Provider<dagger.Lazy> resolverProvider,
                                  Provider<RemoteResourceService> queryRunnerProvider) {
    this.storageProvider = storageProvider;
    this.keyMapperProvider = keyMapperProvider;
    this.resolverProvider = resolverProvider;
    this.queryRunnerProvider = queryRunnerProvider;
  }

  @Override
  public CachePathResolver get() {
    // Provider values are passed in CachePathResolver constructor order: storage, key mapper, lazy
    // resolver, remote service.
    return newInstance(storageProvider.get(), keyMapperProvider.get(), resolverProvider.get(), queryRunnerProvider.get());
  }

  public static CachePathResolverFactory create(Provider<PathProvider> storageProvider,
      Provider<PathNormalizer> keyMapperProvider, Provider<dagger.Lazy> resolverProvider,
      Provider<RemoteResourceService> queryRunnerProvider) {
    return new CachePathResolverFactory(storageProvider, keyMapperProvider, resolverProvider, queryRunnerProvider);
  }

  /**
   * Constructs a resolver directly from ready values, bypassing the providers.
   */
  public static CachePathResolver newInstance(PathProvider storage, PathNormalizer keyMapper,
      dagger.Lazy resolverProvider, RemoteResourceService queryRunner) {
    return new CachePathResolver(storage, keyMapper, resolverProvider, queryRunner);
  }
}
