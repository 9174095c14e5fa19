/*
 * Factory that builds a LocalFileManager from six providers: paths, path factory, key resolver,
 * trimmer, non-favorite file scanner and integrity checker. get() resolves each provider on every
 * call, so each call produces a new manager with whatever instances the providers return at that
 * moment. create() wraps providers in a new factory, and newInstance() builds a manager from ready
 * values.
 */
package app.crypto;

import javax.inject.Provider;

import dagger.internal.Factory;

import settings.keys.PathProvider;
import app.storage4.PathsFactory;

public final class LocalFileManagerFactory implements Factory<LocalFileManager> {
  private final Provider<PathProvider> storageProvider;

  private final Provider<PathsFactory> pathFactoryProvider;

  private final Provider<CachePathResolver> pathResolverProvider;

  private final Provider<CacheTrimmer> trimmerProvider;

  private final Provider<FavoriteAwareFileScanner> fileWriterProvider;

  private final Provider<FileProcessingManager> integrityCheckerProvider;

  public LocalFileManagerFactory(Provider<PathProvider> storageProvider,
                                 Provider<PathsFactory> pathFactoryProvider,
                                 Provider<CachePathResolver> pathResolverProvider,
                                 Provider<CacheTrimmer> trimmerProvider,
                                 Provider<FavoriteAwareFileScanner> fileWriterProvider,
                                 Provider<FileProcessingManager> integrityCheckerProvider) {
    this.storageProvider = storageProvider;
    this.pathFactoryProvider = pathFactoryProvider;
    this.pathResolverProvider = pathResolverProvider;
    this.trimmerProvider = trimmerProvider;
    this.fileWriterProvider = fileWriterProvider;
    this.integrityCheckerProvider = integrityCheckerProvider;
  }

  @Override
  public LocalFileManager get() {
    // Argument order follows the LocalFileManager constructor; all six types differ, so a mismatch
    // fails to compile.
    return newInstance(storageProvider.get(), pathFactoryProvider.get(), pathResolverProvider.get(), trimmerProvider.get(), fileWriterProvider.get(), integrityCheckerProvider.get());
  }

  public static LocalFileManagerFactory create(Provider<PathProvider> storageProvider,
      Provider<PathsFactory> pathFactoryProvider, Provider<CachePathResolver> pathResolverProvider,
      Provider<CacheTrimmer> trimmerProvider, Provider<FavoriteAwareFileScanner> fileWriterProvider,
      Provider<FileProcessingManager> integrityCheckerProvider) {
    return new LocalFileManagerFactory(storageProvider, pathFactoryProvider, pathResolverProvider, trimmerProvider, fileWriterProvider, integrityCheckerProvider);
  }

  /**
   * Builds a manager without providers, for callers that already hold the dependencies.
   */
  public static LocalFileManager newInstance(PathProvider storage, PathsFactory pathFactory,
      CachePathResolver pathResolver, CacheTrimmer trimmer, FavoriteAwareFileScanner fileWriter,
      FileProcessingManager integrityChecker) {
    return new LocalFileManager(storage, pathFactory, pathResolver, trimmer, fileWriter, integrityChecker);
  }
}
