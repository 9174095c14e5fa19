/*
 * Supplies StorageRepository by handing a StorageRepositoryImpl from its provider to
 * StorageModule.provideStorageRepository, which returns that same object typed as the interface.
 * Consumers of StorageRepository therefore get whatever instance the impl provider yields, on each
 * get() call.
 */
package app.di4;

import app.storage.StorageRepository;
import app.storage.StorageRepositoryImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryFactory2 implements Factory {
  private final StorageModule storageModule;

  private final Provider repositoryImplProvider;

  public RepositoryFactory2(StorageModule storageModule,
      Provider repositoryImplProvider) {
    this.storageModule = storageModule;
    this.repositoryImplProvider = repositoryImplProvider;
  }

  @Override
  public StorageRepository get() {
    return provideRepository(storageModule, (StorageRepositoryImpl) repositoryImplProvider.get());
  }

  public static RepositoryFactory2 create(StorageModule storageModule,
      Provider repositoryImplProvider) {
    return new RepositoryFactory2(storageModule, repositoryImplProvider);
  }

  public static StorageRepository provideRepository(StorageModule instance,
      StorageRepositoryImpl userDataRepository) {
    // The userDataRepository parameter is the StorageRepositoryImpl. A null from the module raises
    // NullPointerException before the cast.
    return (StorageRepository) Preconditions.checkNotNullFromProvides(instance.provideStorageRepository(userDataRepository));
  }
}
