/*
 * Supplies a BlurEstimator built by the module's providesBlurEstimator from a SapManager and a
 * BlobManager. The factory keeps both as providers, asks each for a value inside get() and hands
 * the pair to the static helper, which calls the module and refuses a null result.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sap.SapManager;
import io.gallero.sdk.blob.BlobManager;
import io.gallero.sdk.process.BlurEstimator;

import javax.inject.Provider;

public final class GalleroSdkModule_ProvidesBlurEstimatorFactory implements Factory<BlurEstimator> {
  private final GalleroSdkModule module;

  private final Provider<SapManager> sapManagerProvider;

  private final Provider<BlobManager> blobManagerProvider;

  public GalleroSdkModule_ProvidesBlurEstimatorFactory(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider, Provider<BlobManager> blobManagerProvider) {
    this.module = module;
    this.sapManagerProvider = sapManagerProvider;
    this.blobManagerProvider = blobManagerProvider;
  }

  @Override
  public BlurEstimator get() {
    // Both managers are requested on every call, SapManager first, and the module runs again each
    // time.
    return providesBlurEstimator(module, sapManagerProvider.get(), blobManagerProvider.get());
  }

  public static GalleroSdkModule_ProvidesBlurEstimatorFactory create(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider, Provider<BlobManager> blobManagerProvider) {
    return new GalleroSdkModule_ProvidesBlurEstimatorFactory(module, sapManagerProvider, blobManagerProvider);
  }

  public static BlurEstimator providesBlurEstimator(GalleroSdkModule instance, SapManager sapManager,
      BlobManager blobManager) {
    // Reachable without constructing a factory; a null BlurEstimator from the module surfaces as a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesBlurEstimator(sapManager, blobManager));
  }
}
