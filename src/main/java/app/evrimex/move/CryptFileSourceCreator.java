package app.evrimex.move;

import app.callbacks2.StoppableOutput.OutputTarget;
import app.client.ApiClientWrapper;
import app.common.Closeable;
import app.model.FileInfo2;
import app.storage3.RemoteStorage;
import ui.callbacks.ExtendedListener;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CryptFileSourceCreator {
  private final Qr.a_2<RemoteStorage> cacheProvider;

  private final Qr.a_2<Closeable> keyManagerProvider;

  private final Qr.a_2<ExtendedListener> checkerProvider;

  public CryptFileSourceCreator(Qr.a_2<RemoteStorage> cacheProvider,
      Qr.a_2<Closeable> keyManagerProvider,
      Qr.a_2<ExtendedListener> checkerProvider) {
    this.cacheProvider = cacheProvider;
    this.keyManagerProvider = keyManagerProvider;
    this.checkerProvider = checkerProvider;
  }

  public CryptFileSource createSource(FileInfo2 file, OutputTarget listener,
      ApiClientWrapper cryptKeyStore) {
    return newSource(file, listener, cryptKeyStore, cacheProvider.get(), keyManagerProvider.get(), checkerProvider.get());
  }

  public static CryptFileSourceCreator create(
      Qr.a_2<RemoteStorage> cacheProvider,
      Qr.a_2<Closeable> keyManagerProvider,
      Qr.a_2<ExtendedListener> checkerProvider) {
    return new CryptFileSourceCreator(cacheProvider, keyManagerProvider, checkerProvider);
  }

  // Static path that takes resolved dependencies, for callers that already hold them. It passes
  // them straight to the constructor in the order it expects.
  public static CryptFileSource newSource(FileInfo2 file, OutputTarget listener,
      ApiClientWrapper cryptKeyStore, RemoteStorage downloadSource, Closeable keyManager,
      ExtendedListener encryptionChecker) {
    return new CryptFileSource(file, listener, cryptKeyStore, downloadSource, keyManager, encryptionChecker);
  }
}
