package app.di4;

import app.storage.StorageRepository;
import app.storage.StorageRepositoryImpl;

/**
 * Narrows StorageRepositoryImpl to StorageRepository through StorageModule.
 */
public final class RepositoryFactory2 implements Ap.e_2 {
  private final StorageModule storageModule;

  private final Qr.a_2 repositoryImplProvider;

  public RepositoryFactory2(StorageModule storageModule,
      Qr.a_2 repositoryImplProvider) {
    this.storageModule = storageModule;
    this.repositoryImplProvider = repositoryImplProvider;
  }

  @Override
  public StorageRepository get() {
    // The provider must yield a StorageRepositoryImpl, or the cast throws.
    return provideRepository(storageModule, (StorageRepositoryImpl) repositoryImplProvider.get());
  }

  public static RepositoryFactory2 create(StorageModule storageModule,
      Qr.a_2 repositoryImplProvider) {
    return new RepositoryFactory2(storageModule, repositoryImplProvider);
  }

  public static StorageRepository provideRepository(StorageModule instance,
      StorageRepositoryImpl userDataRepository) {
    return (StorageRepository) Ap.h_2.d(instance.provideStorageRepository(userDataRepository));
  }
}
