/*
 * Builds a CameraUploadHandler from a RemoteStorage, a PlayerStore and an EncryptedFileFilter
 * through the static AppModule2.createSyncService. No module instance is needed, so the factory
 * stores only the three providers. get() resolves them in constructor order and passes them to
 * provideCameraUploadHandler.
 */
package app.di4;

import app.result.mapping.CameraUploadHandler;
import app.encrypt.filter.EncryptedFileFilter;
import app.autoupload.PlayerStore;
import app.storage3.RemoteStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CameraUploadHandlerFactory implements Factory<CameraUploadHandler> {
  // Each of the three provider fields is read only inside get(), once per call.
  private final Provider<RemoteStorage> remoteStorageProvider;

  private final Provider<PlayerStore> playerStoreProvider;

  private final Provider<EncryptedFileFilter> encryptedFileFilterProvider;

  public CameraUploadHandlerFactory(Provider<RemoteStorage> remoteStorageProvider, Provider<PlayerStore> playerStoreProvider,
      Provider<EncryptedFileFilter> encryptedFileFilterProvider) {
    this.remoteStorageProvider = remoteStorageProvider;
    this.playerStoreProvider = playerStoreProvider;
    this.encryptedFileFilterProvider = encryptedFileFilterProvider;
  }

  @Override
  public CameraUploadHandler get() {
    // Providers are resolved left to right: remote storage, then player store, then file filter. A
    // throw from an earlier one means the later ones are never asked.
    return provideCameraUploadHandler(remoteStorageProvider.get(), playerStoreProvider.get(), encryptedFileFilterProvider.get());
  }

  public static CameraUploadHandlerFactory create(Provider<RemoteStorage> remoteStorageProvider,
      Provider<PlayerStore> playerStoreProvider, Provider<EncryptedFileFilter> encryptedFileFilterProvider) {
    return new CameraUploadHandlerFactory(remoteStorageProvider, playerStoreProvider, encryptedFileFilterProvider);
  }

  // Static path with no module instance. The result is passed through Preconditions.checkNotNullFromProvides.
  public static CameraUploadHandler provideCameraUploadHandler(RemoteStorage remoteStorage,
      PlayerStore playerStore, EncryptedFileFilter encryptedFileFilter) {
    // createSyncService is called statically on AppModule2; a null result throws
    // NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(AppModule2.createSyncService(remoteStorage, playerStore, encryptedFileFilter));
  }
}
