/*
 * Supplies a DCScanner produced by the module from a SapManager and a BlobManager. Both providers
 * are held until get(), which resolves them in argument order and routes them through the static
 * helper to the module. The helper throws if the module gives back null.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sap.SapManager;
import io.gallero.sdk.blob.BlobManager;
import io.gallero.sdk.dcscanner.DCScanner;

import javax.inject.Provider;

public final class GalleroSdkModule_ProvidesDCScannerFactory implements Factory<DCScanner> {
  private final GalleroSdkModule module;

  private final Provider<SapManager> sapManagerProvider;

  private final Provider<BlobManager> blobManagerProvider;

  public GalleroSdkModule_ProvidesDCScannerFactory(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider, Provider<BlobManager> blobManagerProvider) {
    this.module = module;
    this.sapManagerProvider = sapManagerProvider;
    this.blobManagerProvider = blobManagerProvider;
  }

  @Override
  public DCScanner get() {
    // Each invocation repeats the provider lookups and the module call; nothing is remembered here
    // between calls.
    return providesDCScanner(module, sapManagerProvider.get(), blobManagerProvider.get());
  }

  public static GalleroSdkModule_ProvidesDCScannerFactory create(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider, Provider<BlobManager> blobManagerProvider) {
    return new GalleroSdkModule_ProvidesDCScannerFactory(module, sapManagerProvider, blobManagerProvider);
  }

  public static DCScanner providesDCScanner(GalleroSdkModule instance, SapManager sapManager,
      BlobManager blobManager) {
    // Accepts ready-made managers, so the module call can run without any providers; a null result
    // raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesDCScanner(sapManager, blobManager));
  }
}
