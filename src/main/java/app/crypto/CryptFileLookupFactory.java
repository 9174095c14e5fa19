/*
 * Factory that builds a CryptFileLookup from providers of PathsFactory and FileProcessingManager.
 * Both are resolved on each get(), so every call returns a new lookup. create() and newInstance()
 * are the static forms for wiring code.
 */
package app.crypto;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.storage4.PathsFactory;

public final class CryptFileLookupFactory implements Factory<CryptFileLookup> {
  private final Provider<PathsFactory> pathFactoryProvider;

  private final Provider<FileProcessingManager> integrityCheckerProvider;

  public CryptFileLookupFactory(Provider<PathsFactory> pathFactoryProvider,
                                Provider<FileProcessingManager> integrityCheckerProvider) {
    this.pathFactoryProvider = pathFactoryProvider;
    this.integrityCheckerProvider = integrityCheckerProvider;
  }

  @Override
  public CryptFileLookup get() {
    // Order must match the CryptFileLookup constructor: path factory first, then the integrity
    // checker.
    return newInstance(pathFactoryProvider.get(), integrityCheckerProvider.get());
  }

  public static CryptFileLookupFactory create(Provider<PathsFactory> pathFactoryProvider,
      Provider<FileProcessingManager> integrityCheckerProvider) {
    return new CryptFileLookupFactory(pathFactoryProvider, integrityCheckerProvider);
  }

  public static CryptFileLookup newInstance(PathsFactory pathFactory,
      FileProcessingManager integrityChecker) {
    return new CryptFileLookup(pathFactory, integrityChecker);
  }
}
