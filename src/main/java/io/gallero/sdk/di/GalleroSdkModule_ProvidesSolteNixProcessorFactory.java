/*
 * Supplies a SolteNixProcessor to the dependency graph. The constructor only keeps the module and
 * the providers. get() resolves each provider in declaration order and hands the results to the
 * module's provider method through the static providesSolteNixProcessor helper, which rejects a
 * null result. create() and the public constructor are interchangeable ways to build the factory.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sdk.core.contourdetector.ContourDetector;
import io.gallero.sdk.persistence.DraftSolteNix;
import io.gallero.sdk.persistence.SolteNix;
import io.gallero.sdk.persistence.SolteNixProcessor;
import io.gallero.sdk.persistence.SolteNixSettings;
import io.gallero.sdk.persistence.fileio.ImageFileIOProcessor;
import io.gallero.sdk.process.ImageProcessor;

import javax.inject.Provider;

/**
 * Dagger factory that builds a SolteNixProcessor by delegating to GalleroSdkModule with six
 * injected dependencies.
 */
public final class GalleroSdkModule_ProvidesSolteNixProcessorFactory implements Factory<SolteNixProcessor> {
  private final GalleroSdkModule module;

  /**
   * Every field is final and set once in the constructor; a null provider is only noticed when
   * get() dereferences it.
   */
  private final Provider<ContourDetector> contourDetectorProvider;

  private final Provider<SolteNix> solteNixProvider;

  private final Provider<DraftSolteNix> draftSolteNixProvider;

  private final Provider<SolteNixSettings> solteNixSettingsProvider;

  private final Provider<ImageProcessor> imageProcessorProvider;

  private final Provider<ImageFileIOProcessor> imageFileIOProcessorProvider;

  /**
   * Only references are stored here. No provider is queried, so building the factory creates none
   * of the processor's dependencies.
   */
  public GalleroSdkModule_ProvidesSolteNixProcessorFactory(
      GalleroSdkModule module,
      Provider<ContourDetector> contourDetectorProvider,
      Provider<SolteNix> solteNixProvider,
      Provider<DraftSolteNix> draftSolteNixProvider,
      Provider<SolteNixSettings> solteNixSettingsProvider,
      Provider<ImageProcessor> imageProcessorProvider,
      Provider<ImageFileIOProcessor> imageFileIOProcessorProvider) {
    this.module = module;
    this.contourDetectorProvider = contourDetectorProvider;
    this.solteNixProvider = solteNixProvider;
    this.draftSolteNixProvider = draftSolteNixProvider;
    this.solteNixSettingsProvider = solteNixSettingsProvider;
    this.imageProcessorProvider = imageProcessorProvider;
    this.imageFileIOProcessorProvider = imageFileIOProcessorProvider;
  }

  @Override
  public SolteNixProcessor get() {
    // Each call resolves every provider again, so a fresh SolteNixProcessor is built per get()
    // unless the module method itself caches one.
    return providesSolteNixProcessor(
        module,
        contourDetectorProvider.get(),
        solteNixProvider.get(),
        draftSolteNixProvider.get(),
        solteNixSettingsProvider.get(),
        imageProcessorProvider.get(),
        imageFileIOProcessorProvider.get());
  }

  /**
   * Static entry point that forwards its arguments, in the same order, to the constructor.
   */
  public static GalleroSdkModule_ProvidesSolteNixProcessorFactory create(
      GalleroSdkModule module,
      Provider<ContourDetector> contourDetectorProvider,
      Provider<SolteNix> solteNixProvider,
      Provider<DraftSolteNix> draftSolteNixProvider,
      Provider<SolteNixSettings> solteNixSettingsProvider,
      Provider<ImageProcessor> imageProcessorProvider,
      Provider<ImageFileIOProcessor> imageFileIOProcessorProvider) {
    return new GalleroSdkModule_ProvidesSolteNixProcessorFactory(
        module,
        contourDetectorProvider,
        solteNixProvider,
        draftSolteNixProvider,
        solteNixSettingsProvider,
        imageProcessorProvider,
        imageFileIOProcessorProvider);
  }

  /**
   * Callable without a factory instance, so a caller that already holds the dependencies can build
   * a processor directly; the argument order mirrors the module method's parameters.
   */
  public static SolteNixProcessor providesSolteNixProcessor(
      GalleroSdkModule instance,
      ContourDetector contourDetector,
      SolteNix solteNix,
      DraftSolteNix draftSolteNix,
      SolteNixSettings solteNixSettings,
      ImageProcessor imageProcessor,
      ImageFileIOProcessor imageFileIOProcessor) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(
        instance.providesSolteNixProcessor(
            contourDetector,
            solteNix,
            draftSolteNix,
            solteNixSettings,
            imageProcessor,
            imageFileIOProcessor));
  }
}
