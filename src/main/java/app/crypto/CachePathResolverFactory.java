package app.crypto;

import app.common.PathNormalizer;
import app.remote.api.RemoteResourceService;
import settings.keys.PathProvider;

/**
 * Provider-backed factory for CachePathResolver; all four dependencies are resolved on each get().
 */
public final class CachePathResolverFactory implements Ap.e_2<CachePathResolver> {
  private final Qr.a_2<PathProvider> storageProvider;

  private final Qr.a_2<PathNormalizer> keyMapperProvider;

  private final Qr.a_2<Ue.f_2> resolverProvider;

  private final Qr.a_2<RemoteResourceService> queryRunnerProvider;

  public CachePathResolverFactory(Qr.a_2<PathProvider> storageProvider,
                                  Qr.a_2<PathNormalizer> keyMapperProvider,
                                  Qr.a_2<Ue.f_2> resolverProvider,
                                  Qr.a_2<RemoteResourceService> queryRunnerProvider) {
    this.storageProvider = storageProvider;
    this.keyMapperProvider = keyMapperProvider;
    this.resolverProvider = resolverProvider;
    this.queryRunnerProvider = queryRunnerProvider;
  }

  @Override
  public CachePathResolver get() {
    return newInstance(storageProvider.get(), keyMapperProvider.get(), resolverProvider.get(), queryRunnerProvider.get());
  }

  public static CachePathResolverFactory create(Qr.a_2<PathProvider> storageProvider,
      Qr.a_2<PathNormalizer> keyMapperProvider, Qr.a_2<Ue.f_2> resolverProvider,
      Qr.a_2<RemoteResourceService> queryRunnerProvider) {
    return new CachePathResolverFactory(storageProvider, keyMapperProvider, resolverProvider, queryRunnerProvider);
  }

  /**
   * Builds the resolver directly from resolved dependencies in constructor order.
   */
  public static CachePathResolver newInstance(PathProvider storage, PathNormalizer keyMapper,
      Ue.f_2 resolverProvider, RemoteResourceService queryRunner) {
    return new CachePathResolver(storage, keyMapper, resolverProvider, queryRunner);
  }
}
