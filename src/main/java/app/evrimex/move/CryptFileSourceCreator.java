/*
 * Builds CryptFileSource instances. createSource takes the per-download file, output target and
 * client wrapper, and fetches the remote storage, key manager and encryption checker from their
 * providers on each call. It then hands everything to newSource, which calls the constructor.
 */
package app.evrimex.move;

import javax.inject.Provider;

import app.callbacks2.StoppableOutput.OutputTarget;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.common.Closeable;
import app.model.FileInfo2;
import app.storage3.RemoteStorage;
import ui.callbacks.ExtendedListener;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CryptFileSourceCreator {
  // Supplies the RemoteStorage that a source asks for the file's remote folder before decrypting.
  private final Provider<RemoteStorage> cacheProvider;

  private final Provider<Closeable> keyManagerProvider;

  private final Provider<ExtendedListener> checkerProvider;

  public CryptFileSourceCreator(Provider<RemoteStorage> cacheProvider,
      Provider<Closeable> keyManagerProvider,
      Provider<ExtendedListener> checkerProvider) {
    this.cacheProvider = cacheProvider;
    this.keyManagerProvider = keyManagerProvider;
    this.checkerProvider = checkerProvider;
  }

  public CryptFileSource createSource(FileInfo2 file, OutputTarget listener,
      ApiClientWrapper cryptKeyStore) {
    return newSource(file, listener, cryptKeyStore, cacheProvider.get(), keyManagerProvider.get(), checkerProvider.get());
  }

  public static CryptFileSourceCreator create(
      Provider<RemoteStorage> cacheProvider,
      Provider<Closeable> keyManagerProvider,
      Provider<ExtendedListener> checkerProvider) {
    return new CryptFileSourceCreator(cacheProvider, keyManagerProvider, checkerProvider);
  }

  // Static path for callers that already hold resolved collaborators.
  public static CryptFileSource newSource(FileInfo2 file, OutputTarget listener,
      ApiClientWrapper cryptKeyStore, RemoteStorage downloadSource, Closeable keyManager,
      ExtendedListener encryptionChecker) {
    return new CryptFileSource(file, listener, cryptKeyStore, downloadSource, keyManager, encryptionChecker);
  }
}
