package app.crypto;

import app.remote.api.RemoteFileService;

import io.filewatch.FileWatcher;

/**
 * Builds a CacheTrimmer from providers, resolving every dependency anew on each get().
 */
public final class CacheTrimmerFactory implements Ap.e_2<CacheTrimmer> {
  private final Qr.a_2<RemoteFileService> repositoryProvider;

  private final Qr.a_2<FileWatcher> cacheStoreProvider;

  private final Qr.a_2<CachePathResolver> pathResolverProvider;

  public CacheTrimmerFactory(Qr.a_2<RemoteFileService> repositoryProvider,
                             Qr.a_2<FileWatcher> cacheStoreProvider,
                             Qr.a_2<CachePathResolver> pathResolverProvider) {
    this.repositoryProvider = repositoryProvider;
    this.cacheStoreProvider = cacheStoreProvider;
    this.pathResolverProvider = pathResolverProvider;
  }

  @Override
  public CacheTrimmer get() {
    return newInstance(repositoryProvider.get(), cacheStoreProvider.get(), pathResolverProvider.get());
  }

  public static CacheTrimmerFactory create(Qr.a_2<RemoteFileService> repositoryProvider,
      Qr.a_2<FileWatcher> cacheStoreProvider, Qr.a_2<CachePathResolver> pathResolverProvider) {
    return new CacheTrimmerFactory(repositoryProvider, cacheStoreProvider, pathResolverProvider);
  }

  /**
   * Direct construction that bypasses the providers.
   */
  public static CacheTrimmer newInstance(RemoteFileService repository, FileWatcher cacheStore,
      CachePathResolver pathResolver) {
    return new CacheTrimmer(repository, cacheStore, pathResolver);
  }
}
