/*
 * Supplies an IdCardScanner that the module builds from a SapManager and a BlobManager. The two
 * providers are stored at construction and resolved on each get(), SapManager before BlobManager.
 * The static helper then forwards both to the module and rejects a null result.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sap.SapManager;
import io.gallero.sdk.blob.BlobManager;
import io.gallero.sdk.idcardscanner.IdCardScanner;

import javax.inject.Provider;

public final class GalleroSdkModule_ProvideIdCardScannerFactory implements Factory<IdCardScanner> {
  private final GalleroSdkModule module;

  private final Provider<SapManager> sapManagerProvider;

  private final Provider<BlobManager> blobManagerProvider;

  public GalleroSdkModule_ProvideIdCardScannerFactory(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider, Provider<BlobManager> blobManagerProvider) {
    this.module = module;
    this.sapManagerProvider = sapManagerProvider;
    this.blobManagerProvider = blobManagerProvider;
  }

  @Override
  public IdCardScanner get() {
    // Resolving the providers here rather than in the constructor means that creating the factory
    // never triggers building either manager.
    return provideIdCardScanner(module, sapManagerProvider.get(), blobManagerProvider.get());
  }

  public static GalleroSdkModule_ProvideIdCardScannerFactory create(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider, Provider<BlobManager> blobManagerProvider) {
    return new GalleroSdkModule_ProvideIdCardScannerFactory(module, sapManagerProvider, blobManagerProvider);
  }

  /**
   * Usable without a factory when both managers are already at hand; throws a NullPointerException
   * if the module returns null.
   */
  public static IdCardScanner provideIdCardScanner(GalleroSdkModule instance, SapManager sapManager,
      BlobManager blobManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideIdCardScanner(sapManager, blobManager));
  }
}
