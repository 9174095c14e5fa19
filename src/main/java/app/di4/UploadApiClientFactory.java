/*
 * Creates an UploadApiClient from a FreeSpaceProvider through
 * LibraryProvisionFactory.provideUploadApiClient; no module is held, and each get() resolves the
 * FreeSpaceProvider before delegating to the static method.
 */
package app.di4;

import api.UploadApiClient;

import app.storage2.FreeSpaceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UploadApiClientFactory implements Factory<UploadApiClient> {
  private final Provider<FreeSpaceProvider> freeSpaceProvider;

  public UploadApiClientFactory(Provider<FreeSpaceProvider> freeSpaceProvider) {
    this.freeSpaceProvider = freeSpaceProvider;
  }

  @Override
  public UploadApiClient get() {
    return provideUploadApiClient(freeSpaceProvider.get());
  }

  public static UploadApiClientFactory create(Provider<FreeSpaceProvider> freeSpaceProvider) {
    return new UploadApiClientFactory(freeSpaceProvider);
  }

  /**
   * A null client from LibraryProvisionFactory surfaces here as a NullPointerException, not as a
   * null return.
   */
  public static UploadApiClient provideUploadApiClient(FreeSpaceProvider freeSpaceProvider) {
    return Preconditions.checkNotNullFromProvides(LibraryProvisionFactory.provideUploadApiClient(freeSpaceProvider));
  }
}
