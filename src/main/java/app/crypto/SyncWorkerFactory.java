package app.crypto;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.directory.loader.LoadFolderFromCache;
import app.directory.loader.LoadFolderUseCase;
import app.remote.api.RemoteResourceService;
import settings.keys.CipherTransform;

/**
 * Provider-backed factory for DirectoryRepository. Each get() resolves all five dependencies and passes
 * them in constructor order: connection, session, dispatcher, storage, settings.
 */
public final class SyncWorkerFactory implements Factory<DirectoryRepository> {
  private final Provider<RemoteResourceService> connectionProvider;

  private final Provider<LoadFolderFromCache> sessionProvider;

  private final Provider<LoadFolderUseCase> dispatcherProvider;

  private final Provider<CipherTransform> storageProvider;

  private final Provider<Scheduler> settingsProvider;

  public SyncWorkerFactory(Provider<RemoteResourceService> connectionProvider,
                           Provider<LoadFolderFromCache> sessionProvider,
                           Provider<LoadFolderUseCase> dispatcherProvider,
                           Provider<CipherTransform> storageProvider,
                           Provider<Scheduler> settingsProvider) {
    this.connectionProvider = connectionProvider;
    this.sessionProvider = sessionProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.storageProvider = storageProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public DirectoryRepository get() {
    return newInstance(connectionProvider.get(), sessionProvider.get(), dispatcherProvider.get(), storageProvider.get(), settingsProvider.get());
  }

  public static SyncWorkerFactory create(Provider<RemoteResourceService> connectionProvider,
      Provider<LoadFolderFromCache> sessionProvider,
      Provider<LoadFolderUseCase> dispatcherProvider, Provider<CipherTransform> storageProvider,
      Provider<Scheduler> settingsProvider) {
    return new SyncWorkerFactory(connectionProvider, sessionProvider, dispatcherProvider, storageProvider, settingsProvider);
  }

  /**
   * Builds a DirectoryRepository directly; parameter order must match the DirectoryRepository constructor.
   */
  public static DirectoryRepository newInstance(RemoteResourceService connection,
      LoadFolderFromCache session, LoadFolderUseCase dispatcher, CipherTransform storage,
      Scheduler settings) {
    return new DirectoryRepository(connection, session, dispatcher, storage, settings);
  }
}
