/*
 * Supplies a FilterPredictor built by the module's providesFilterPredictor from a SapManager and a
 * BlobManager. The factory stores the module and both providers. Each get() resolves SapManager
 * and then BlobManager and hands them to the static helper, which invokes the module and enforces
 * a non-null result.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sap.SapManager;
import io.gallero.sdk.blob.BlobManager;
import io.gallero.sdk.filterpredictor.FilterPredictor;

import javax.inject.Provider;

public final class GalleroSdkModule_ProvidesFilterPredictorFactory implements Factory<FilterPredictor> {
  private final GalleroSdkModule module;

  private final Provider<SapManager> sapManagerProvider;

  private final Provider<BlobManager> blobManagerProvider;

  public GalleroSdkModule_ProvidesFilterPredictorFactory(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider, Provider<BlobManager> blobManagerProvider) {
    this.module = module;
    this.sapManagerProvider = sapManagerProvider;
    this.blobManagerProvider = blobManagerProvider;
  }

  @Override
  public FilterPredictor get() {
    // Lookups happen here on demand, so a failure while building either manager shows up at this
    // call rather than when the factory is created.
    return providesFilterPredictor(module, sapManagerProvider.get(), blobManagerProvider.get());
  }

  public static GalleroSdkModule_ProvidesFilterPredictorFactory create(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider, Provider<BlobManager> blobManagerProvider) {
    return new GalleroSdkModule_ProvidesFilterPredictorFactory(module, sapManagerProvider, blobManagerProvider);
  }

  public static FilterPredictor providesFilterPredictor(GalleroSdkModule instance,
      SapManager sapManager, BlobManager blobManager) {
    // Lets code with both managers already built reach the module directly; a null FilterPredictor
    // becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesFilterPredictor(sapManager, blobManager));
  }
}
