/*
 * Supplies a DraftPagesRepository that the module builds from a SolteNixProcessor. The processor
 * stays behind its provider until get(), which resolves it and passes it through the static
 * helper. The helper calls the module and rejects a null repository.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sdk.persistence.DraftPagesRepository;
import io.gallero.sdk.persistence.SolteNixProcessor;

import javax.inject.Provider;

public final class GalleroSdkModule_ProvidesDraftPagesRepositoryFactory implements Factory<DraftPagesRepository> {
  private final GalleroSdkModule module;

  private final Provider<SolteNixProcessor> solteNixProcessorProvider;

  public GalleroSdkModule_ProvidesDraftPagesRepositoryFactory(GalleroSdkModule module,
      Provider<SolteNixProcessor> solteNixProcessorProvider) {
    this.module = module;
    this.solteNixProcessorProvider = solteNixProcessorProvider;
  }

  @Override
  public DraftPagesRepository get() {
    // The processor is fetched again on every call, and the module builds again each time; this
    // factory stores no repository.
    return providesDraftPagesRepository(module, solteNixProcessorProvider.get());
  }

  public static GalleroSdkModule_ProvidesDraftPagesRepositoryFactory create(
      GalleroSdkModule module,
      Provider<SolteNixProcessor> solteNixProcessorProvider) {
    return new GalleroSdkModule_ProvidesDraftPagesRepositoryFactory(module, solteNixProcessorProvider);
  }

  public static DraftPagesRepository providesDraftPagesRepository(GalleroSdkModule instance,
      SolteNixProcessor solteNixProcessor) {
    // Throws a NullPointerException if the module's providesDraftPagesRepository returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesDraftPagesRepository(solteNixProcessor));
  }
}
