/*
 * Wires a DirectoryRepository from a remote resource service, the cached and updated folder
 * loaders, a CipherTransform and an RxJava Scheduler. The factory holds only providers, and no
 * dependency is resolved until get() is called. Each get() resolves all of them again, so each
 * repository receives whatever the providers hand out at that moment. create() and newInstance()
 * are the static entry points for wiring code.
 */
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
 * them in constructor order: localFileInfoSource, loadDirectoryFromCacheFactory,
 * loadUpdatedDirectoryFactory, evmelixPathUtils, databaseScheduler.
 */
public final class SyncWorkerFactory implements Factory<DirectoryRepository> {
  private final Provider<RemoteResourceService> localFileInfoSourceProvider;

  private final Provider<LoadFolderFromCache> loadDirectoryFromCacheFactoryProvider;

  private final Provider<LoadFolderUseCase> loadUpdatedDirectoryFactoryProvider;

  private final Provider<CipherTransform> evmelixPathUtilsProvider;

  /**
   * The Scheduler is passed to the repository as is; the thread pool behind it depends on how it
   * is bound.
   */
  private final Provider<Scheduler> databaseSchedulerProvider;

  public SyncWorkerFactory(Provider<RemoteResourceService> localFileInfoSourceProvider,
                           Provider<LoadFolderFromCache> loadDirectoryFromCacheFactoryProvider,
                           Provider<LoadFolderUseCase> loadUpdatedDirectoryFactoryProvider,
                           Provider<CipherTransform> evmelixPathUtilsProvider,
                           Provider<Scheduler> databaseSchedulerProvider) {
    this.localFileInfoSourceProvider = localFileInfoSourceProvider;
    this.loadDirectoryFromCacheFactoryProvider = loadDirectoryFromCacheFactoryProvider;
    this.loadUpdatedDirectoryFactoryProvider = loadUpdatedDirectoryFactoryProvider;
    this.evmelixPathUtilsProvider = evmelixPathUtilsProvider;
    this.databaseSchedulerProvider = databaseSchedulerProvider;
  }

  @Override
  public DirectoryRepository get() {
    // Java evaluates the arguments left to right, so a provider that throws stops the build before
    // any later provider is called.
    return newInstance(localFileInfoSourceProvider.get(), loadDirectoryFromCacheFactoryProvider.get(), loadUpdatedDirectoryFactoryProvider.get(), evmelixPathUtilsProvider.get(), databaseSchedulerProvider.get());
  }

  public static SyncWorkerFactory create(Provider<RemoteResourceService> localFileInfoSourceProvider,
      Provider<LoadFolderFromCache> loadDirectoryFromCacheFactoryProvider,
      Provider<LoadFolderUseCase> loadUpdatedDirectoryFactoryProvider, Provider<CipherTransform> evmelixPathUtilsProvider,
      Provider<Scheduler> databaseSchedulerProvider) {
    // Returns a new factory on each call; neither this nor the factory caches a repository.
    return new SyncWorkerFactory(localFileInfoSourceProvider, loadDirectoryFromCacheFactoryProvider, loadUpdatedDirectoryFactoryProvider, evmelixPathUtilsProvider, databaseSchedulerProvider);
  }

  /**
   * Builds a DirectoryRepository directly; parameter order must match the DirectoryRepository constructor.
   */
  public static DirectoryRepository newInstance(RemoteResourceService localFileInfoSource,
      LoadFolderFromCache loadDirectoryFromCacheFactory, LoadFolderUseCase loadUpdatedDirectoryFactory, CipherTransform evmelixPathUtils,
      Scheduler databaseScheduler) {
    return new DirectoryRepository(localFileInfoSource, loadDirectoryFromCacheFactory, loadUpdatedDirectoryFactory, evmelixPathUtils, databaseScheduler);
  }
}
