package app.crypto;

import settings.keys.PathProvider;
import app.storage4.PathsFactory;

/**
 * Provider-backed factory for LocalFileManager; the six dependencies are resolved on every get(),
 * so each call yields a new manager.
 */
public final class LocalFileManagerFactory implements Ap.e_2<LocalFileManager> {
  private final Qr.a_2<PathProvider> storageProvider;

  private final Qr.a_2<PathsFactory> pathFactoryProvider;

  private final Qr.a_2<CachePathResolver> pathResolverProvider;

  private final Qr.a_2<CacheTrimmer> trimmerProvider;

  private final Qr.a_2<FavoriteAwareFileScanner> fileWriterProvider;

  private final Qr.a_2<FileProcessingManager> integrityCheckerProvider;

  public LocalFileManagerFactory(Qr.a_2<PathProvider> storageProvider,
                                 Qr.a_2<PathsFactory> pathFactoryProvider,
                                 Qr.a_2<CachePathResolver> pathResolverProvider,
                                 Qr.a_2<CacheTrimmer> trimmerProvider,
                                 Qr.a_2<FavoriteAwareFileScanner> fileWriterProvider,
                                 Qr.a_2<FileProcessingManager> integrityCheckerProvider) {
    this.storageProvider = storageProvider;
    this.pathFactoryProvider = pathFactoryProvider;
    this.pathResolverProvider = pathResolverProvider;
    this.trimmerProvider = trimmerProvider;
    this.fileWriterProvider = fileWriterProvider;
    this.integrityCheckerProvider = integrityCheckerProvider;
  }

  @Override
  public LocalFileManager get() {
    return newInstance(storageProvider.get(), pathFactoryProvider.get(), pathResolverProvider.get(), trimmerProvider.get(), fileWriterProvider.get(), integrityCheckerProvider.get());
  }

  public static LocalFileManagerFactory create(Qr.a_2<PathProvider> storageProvider,
      Qr.a_2<PathsFactory> pathFactoryProvider, Qr.a_2<CachePathResolver> pathResolverProvider,
      Qr.a_2<CacheTrimmer> trimmerProvider, Qr.a_2<FavoriteAwareFileScanner> fileWriterProvider,
      Qr.a_2<FileProcessingManager> integrityCheckerProvider) {
    return new LocalFileManagerFactory(storageProvider, pathFactoryProvider, pathResolverProvider, trimmerProvider, fileWriterProvider, integrityCheckerProvider);
  }

  /**
   * Constructs the manager directly from resolved dependencies, in the same order the constructor
   * takes them.
   */
  public static LocalFileManager newInstance(PathProvider storage, PathsFactory pathFactory,
      CachePathResolver pathResolver, CacheTrimmer trimmer, FavoriteAwareFileScanner fileWriter,
      FileProcessingManager integrityChecker) {
    return new LocalFileManager(storage, pathFactory, pathResolver, trimmer, fileWriter, integrityChecker);
  }
}
