/*
 * Supplies a Cleaner that the module's provideCleaner builds from a DocumentStoreStrategy and a
 * SolteNixProcessor. Both arrive as providers and are resolved only when get() runs,
 * DocumentStoreStrategy first. The static provideCleaner helper then forwards them to the module
 * and rejects a null result.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sdk.persistence.DocumentStoreStrategy;
import io.gallero.sdk.persistence.SolteNixProcessor;
import io.gallero.sdk.persistence.cleanup.Cleaner;

import javax.inject.Provider;

public final class GalleroSdkModule_ProvideCleanerFactory implements Factory<Cleaner> {
  private final GalleroSdkModule module;

  private final Provider<DocumentStoreStrategy> documentStoreStrategyProvider;

  private final Provider<SolteNixProcessor> solteNixProcessorProvider;

  public GalleroSdkModule_ProvideCleanerFactory(GalleroSdkModule module,
      Provider<DocumentStoreStrategy> documentStoreStrategyProvider,
      Provider<SolteNixProcessor> solteNixProcessorProvider) {
    this.module = module;
    this.documentStoreStrategyProvider = documentStoreStrategyProvider;
    this.solteNixProcessorProvider = solteNixProcessorProvider;
  }

  @Override
  public Cleaner get() {
    // Every call asks both providers again and calls the module again, so whether callers share
    // one Cleaner is decided outside this factory.
    return provideCleaner(module, documentStoreStrategyProvider.get(), solteNixProcessorProvider.get());
  }

  public static GalleroSdkModule_ProvideCleanerFactory create(GalleroSdkModule module,
      Provider<DocumentStoreStrategy> documentStoreStrategyProvider,
      Provider<SolteNixProcessor> solteNixProcessorProvider) {
    return new GalleroSdkModule_ProvideCleanerFactory(module, documentStoreStrategyProvider, solteNixProcessorProvider);
  }

  public static Cleaner provideCleaner(GalleroSdkModule instance,
      DocumentStoreStrategy documentStoreStrategy, SolteNixProcessor solteNixProcessor) {
    // Throws a NullPointerException instead of returning null when the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideCleaner(documentStoreStrategy, solteNixProcessor));
  }
}
