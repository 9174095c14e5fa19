package app.di4;

import app.result.mapping.CameraUploadHandler;
import app.encrypt.filter.EncryptedFileFilter;
import app.autoupload.PlayerStore;
import app.storage3.RemoteStorage;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CameraUploadHandlerFactory implements Ap.e_2<CameraUploadHandler> {
  private final Qr.a_2<RemoteStorage> remoteStorageProvider;

  private final Qr.a_2<PlayerStore> playerStoreProvider;

  private final Qr.a_2<EncryptedFileFilter> encryptedFileFilterProvider;

  public CameraUploadHandlerFactory(Qr.a_2<RemoteStorage> remoteStorageProvider, Qr.a_2<PlayerStore> playerStoreProvider,
      Qr.a_2<EncryptedFileFilter> encryptedFileFilterProvider) {
    this.remoteStorageProvider = remoteStorageProvider;
    this.playerStoreProvider = playerStoreProvider;
    this.encryptedFileFilterProvider = encryptedFileFilterProvider;
  }

  @Override
  public CameraUploadHandler get() {
    // Providers are resolved in parameter order: storage, store, filter.
    return provideCameraUploadHandler(remoteStorageProvider.get(), playerStoreProvider.get(), encryptedFileFilterProvider.get());
  }

  public static CameraUploadHandlerFactory create(Qr.a_2<RemoteStorage> remoteStorageProvider,
      Qr.a_2<PlayerStore> playerStoreProvider, Qr.a_2<EncryptedFileFilter> encryptedFileFilterProvider) {
    return new CameraUploadHandlerFactory(remoteStorageProvider, playerStoreProvider, encryptedFileFilterProvider);
  }

  // Static path with no module instance. The result is passed through Ap.h_2.d.
  public static CameraUploadHandler provideCameraUploadHandler(RemoteStorage remoteStorage,
      PlayerStore playerStore, EncryptedFileFilter encryptedFileFilter) {
    return Ap.h_2.d(AppModule2.createSyncService(remoteStorage, playerStore, encryptedFileFilter));
  }
}
