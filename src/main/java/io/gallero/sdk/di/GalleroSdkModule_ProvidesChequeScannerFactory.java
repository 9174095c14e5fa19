/*
 * Supplies a ChequeScanner that the module creates from a SapManager and a BlobManager.
 * Construction only records the module and the two providers. Each get() resolves the SapManager,
 * then the BlobManager, and passes both through the static helper to the module, which must return
 * a non-null scanner.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sap.SapManager;
import io.gallero.sdk.blob.BlobManager;
import io.gallero.sdk.chequescanner.ChequeScanner;

import javax.inject.Provider;

public final class GalleroSdkModule_ProvidesChequeScannerFactory implements Factory<ChequeScanner> {
  private final GalleroSdkModule module;

  private final Provider<SapManager> sapManagerProvider;

  private final Provider<BlobManager> blobManagerProvider;

  public GalleroSdkModule_ProvidesChequeScannerFactory(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider, Provider<BlobManager> blobManagerProvider) {
    this.module = module;
    this.sapManagerProvider = sapManagerProvider;
    this.blobManagerProvider = blobManagerProvider;
  }

  @Override
  public ChequeScanner get() {
    // Neither manager is touched until this point, so building the factory has no side effects on
    // them.
    return providesChequeScanner(module, sapManagerProvider.get(), blobManagerProvider.get());
  }

  public static GalleroSdkModule_ProvidesChequeScannerFactory create(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider, Provider<BlobManager> blobManagerProvider) {
    return new GalleroSdkModule_ProvidesChequeScannerFactory(module, sapManagerProvider, blobManagerProvider);
  }

  public static ChequeScanner providesChequeScanner(GalleroSdkModule instance,
      SapManager sapManager, BlobManager blobManager) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so
    // callers can rely on a non-null ChequeScanner.
    return Preconditions.checkNotNullFromProvides(instance.providesChequeScanner(sapManager, blobManager));
  }
}
