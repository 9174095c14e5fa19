/*
 * Factory that builds a CacheTrimmer from providers of the remote file service, the folder index
 * repository and CachePathResolver. get() resolves all three on every call, so each call gives a
 * new trimmer. create() and newInstance() are the static forms used by wiring code.
 */
package app.crypto;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.remote.api.RemoteFileService;

import com.belnonex.evmelix.manager.cache_index.FolderIndexRepository;

public final class CacheTrimmerFactory implements Factory<CacheTrimmer> {
  private final Provider<RemoteFileService> repositoryProvider;

  private final Provider<FolderIndexRepository> cacheStoreProvider;

  private final Provider<CachePathResolver> pathResolverProvider;

  public CacheTrimmerFactory(Provider<RemoteFileService> repositoryProvider,
                             Provider<FolderIndexRepository> cacheStoreProvider,
                             Provider<CachePathResolver> pathResolverProvider) {
    this.repositoryProvider = repositoryProvider;
    this.cacheStoreProvider = cacheStoreProvider;
    this.pathResolverProvider = pathResolverProvider;
  }

  @Override
  public CacheTrimmer get() {
    // Argument order must match the CacheTrimmer constructor: repository, cache store, path
    // resolver.
    return newInstance(repositoryProvider.get(), cacheStoreProvider.get(), pathResolverProvider.get());
  }

  public static CacheTrimmerFactory create(Provider<RemoteFileService> repositoryProvider,
      Provider<FolderIndexRepository> cacheStoreProvider, Provider<CachePathResolver> pathResolverProvider) {
    return new CacheTrimmerFactory(repositoryProvider, cacheStoreProvider, pathResolverProvider);
  }

  public static CacheTrimmer newInstance(RemoteFileService repository, FolderIndexRepository cacheStore,
      CachePathResolver pathResolver) {
    return new CacheTrimmer(repository, cacheStore, pathResolver);
  }
}
