package app.di4;

import api.UploadApiClient;

import app.storage2.FreeSpaceProvider;

/**
 * Builds an UploadApiClient that depends on a FreeSpaceProvider.
 */
public final class UploadApiClientFactory implements Ap.e_2<UploadApiClient> {
  private final Qr.a_2<FreeSpaceProvider> freeSpaceProvider;

  public UploadApiClientFactory(Qr.a_2<FreeSpaceProvider> freeSpaceProvider) {
    this.freeSpaceProvider = freeSpaceProvider;
  }

  @Override
  public UploadApiClient get() {
    // The free-space provider is read on every call, so each client gets whatever instance it
    // supplies then.
    return provideUploadApiClient(freeSpaceProvider.get());
  }

  public static UploadApiClientFactory create(Qr.a_2<FreeSpaceProvider> freeSpaceProvider) {
    return new UploadApiClientFactory(freeSpaceProvider);
  }

  public static UploadApiClient provideUploadApiClient(FreeSpaceProvider freeSpaceProvider) {
    // Built by LibraryProvisionFactory, not by a module instance.
    return Ap.h_2.d(LibraryProvisionFactory.provideUploadApiClient(freeSpaceProvider));
  }
}
