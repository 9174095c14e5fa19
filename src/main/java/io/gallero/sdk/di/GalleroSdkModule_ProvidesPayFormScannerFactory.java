/*
 * Builds a PayFormScanner for the dependency graph. get() pulls a SapManager and a BlobManager
 * from their providers and passes both to the module's provider method, whose result must not be
 * null. The constructor only stores the providers, so nothing is resolved until get() runs.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sap.SapManager;
import io.gallero.sdk.blob.BlobManager;
import io.gallero.sdk.payformscanner.PayFormScanner;

import javax.inject.Provider;

public final class GalleroSdkModule_ProvidesPayFormScannerFactory implements Factory<PayFormScanner> {
  private final GalleroSdkModule module;

  private final Provider<SapManager> sapManagerProvider;

  private final Provider<BlobManager> blobManagerProvider;

  public GalleroSdkModule_ProvidesPayFormScannerFactory(
      GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider,
      Provider<BlobManager> blobManagerProvider) {
    this.module = module;
    this.sapManagerProvider = sapManagerProvider;
    this.blobManagerProvider = blobManagerProvider;
  }

  @Override
  public PayFormScanner get() {
    // Both providers are queried on every call, SapManager first, so their own scoping decides
    // whether instances are shared between scanners.
    return providesPayFormScanner(module, sapManagerProvider.get(), blobManagerProvider.get());
  }

  public static GalleroSdkModule_ProvidesPayFormScannerFactory create(
      GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider,
      Provider<BlobManager> blobManagerProvider) {
    return new GalleroSdkModule_ProvidesPayFormScannerFactory(
        module, sapManagerProvider, blobManagerProvider);
  }

  public static PayFormScanner providesPayFormScanner(
      GalleroSdkModule instance,
      SapManager sapManager,
      BlobManager blobManager) {
    // A null from the module method raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.providesPayFormScanner(sapManager, blobManager));
  }
}
