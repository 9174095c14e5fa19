package app.crypto;

import app.directory.loader.LoadFolderFromCache;
import app.directory.loader.LoadFolderUseCase;
import app.remote.api.RemoteResourceService;
import settings.keys.CipherTransform;

/**
 * Provider-backed factory for BackupExecutor. Each get() resolves all five dependencies and passes
 * them in constructor order: connection, session, dispatcher, storage, settings.
 */
public final class SyncWorkerFactory implements Ap.e_2<BackupExecutor> {
  private final Qr.a_2<RemoteResourceService> connectionProvider;

  private final Qr.a_2<LoadFolderFromCache> sessionProvider;

  private final Qr.a_2<LoadFolderUseCase> dispatcherProvider;

  private final Qr.a_2<CipherTransform> storageProvider;

  private final Qr.a_2<qq.y_2> settingsProvider;

  public SyncWorkerFactory(Qr.a_2<RemoteResourceService> connectionProvider,
                           Qr.a_2<LoadFolderFromCache> sessionProvider,
                           Qr.a_2<LoadFolderUseCase> dispatcherProvider,
                           Qr.a_2<CipherTransform> storageProvider,
                           Qr.a_2<qq.y_2> settingsProvider) {
    this.connectionProvider = connectionProvider;
    this.sessionProvider = sessionProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.storageProvider = storageProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public BackupExecutor get() {
    return newInstance(connectionProvider.get(), sessionProvider.get(), dispatcherProvider.get(), storageProvider.get(), settingsProvider.get());
  }

  public static SyncWorkerFactory create(Qr.a_2<RemoteResourceService> connectionProvider,
      Qr.a_2<LoadFolderFromCache> sessionProvider,
      Qr.a_2<LoadFolderUseCase> dispatcherProvider, Qr.a_2<CipherTransform> storageProvider,
      Qr.a_2<qq.y_2> settingsProvider) {
    return new SyncWorkerFactory(connectionProvider, sessionProvider, dispatcherProvider, storageProvider, settingsProvider);
  }

  /**
   * Builds a BackupExecutor directly; parameter order must match the BackupExecutor constructor.
   */
  public static BackupExecutor newInstance(RemoteResourceService connection,
      LoadFolderFromCache session, LoadFolderUseCase dispatcher, CipherTransform storage,
      qq.y_2 settings) {
    return new BackupExecutor(connection, session, dispatcher, storage, settings);
  }
}
