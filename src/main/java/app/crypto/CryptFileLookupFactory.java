package app.crypto;

import app.storage4.PathsFactory;

/**
 * Provider-backed factory for CryptFileLookup; both dependencies are resolved again on every
 * get().
 */
public final class CryptFileLookupFactory implements Ap.e_2<CryptFileLookup> {
  private final Qr.a_2<PathsFactory> pathFactoryProvider;

  private final Qr.a_2<FileProcessingManager> integrityCheckerProvider;

  public CryptFileLookupFactory(Qr.a_2<PathsFactory> pathFactoryProvider,
                                Qr.a_2<FileProcessingManager> integrityCheckerProvider) {
    this.pathFactoryProvider = pathFactoryProvider;
    this.integrityCheckerProvider = integrityCheckerProvider;
  }

  @Override
  public CryptFileLookup get() {
    return newInstance(pathFactoryProvider.get(), integrityCheckerProvider.get());
  }

  public static CryptFileLookupFactory create(Qr.a_2<PathsFactory> pathFactoryProvider,
      Qr.a_2<FileProcessingManager> integrityCheckerProvider) {
    return new CryptFileLookupFactory(pathFactoryProvider, integrityCheckerProvider);
  }

  public static CryptFileLookup newInstance(PathsFactory pathFactory,
      FileProcessingManager integrityChecker) {
    return new CryptFileLookup(pathFactory, integrityChecker);
  }
}
