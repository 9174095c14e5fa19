/*
 * get resolves five providers for the ContourDetector, BaseSolteNix, SolteNix, PageStorageSettings
 * and ImageFileIOProcessor, and hands them to the static provideDetectionProcessor. That method
 * delegates to ScannerModule.provideDraftSolteNixProcessor and turns a null result into a
 * NullPointerException. The inputs match ProvideContourProcessor's, plus the BaseSolteNix type
 * that ProvideAnalyzer builds. ProvideMatcher layers its DraftSolteNix over this SnappingSolteNix
 * output, and no instance is cached between calls.
 */
package app.di6;

import app.soltenix.SolteNix;
import app.storage.BaseSolteNix;
import app.storage.SnappingSolteNix;
import galtatec.ImageFileIOProcessor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.gallero.sdk.core.contourdetector.ContourDetector;
import javax.inject.Provider;
import pagefiles.PageStorageSettings;

/**
 * Builds the SnappingSolteNix, combining contour detection, base and page storage, settings,
 * and image IO.
 */
public final class ProvideDetectionProcessor implements Factory<SnappingSolteNix> {
  private final ScannerModule module;

  private final Provider<ContourDetector> detectorProvider;

  /**
   * Yields the BaseSolteNix, the type ProvideAnalyzer builds with createDraftSolteNix.
   */
  private final Provider<BaseSolteNix> paramsProvider;

  /**
   * Yields the SolteNix page storage, the same type that ProvideBuilder creates and
   * ProvideContourProcessor also consumes.
   */
  private final Provider<SolteNix> sourceProvider;

  private final Provider<PageStorageSettings> coreProvider;

  private final Provider<ImageFileIOProcessor> configProvider;

  public ProvideDetectionProcessor(ScannerModule module, Provider<ContourDetector> detectorProvider, Provider<BaseSolteNix> paramsProvider, Provider<SolteNix> sourceProvider, Provider<PageStorageSettings> coreProvider, Provider<ImageFileIOProcessor> configProvider) {
    this.module = module;
    this.detectorProvider = detectorProvider;
    this.paramsProvider = paramsProvider;
    this.sourceProvider = sourceProvider;
    this.coreProvider = coreProvider;
    this.configProvider = configProvider;
  }

  public static ProvideDetectionProcessor create(ScannerModule module, Provider<ContourDetector> detectorProvider, Provider<BaseSolteNix> paramsProvider, Provider<SolteNix> sourceProvider, Provider<PageStorageSettings> coreProvider, Provider<ImageFileIOProcessor> configProvider) {
    return new ProvideDetectionProcessor(module, detectorProvider, paramsProvider, sourceProvider, coreProvider, configProvider);
  }

  /**
   * Five dependencies go to provideDraftSolteNixProcessor; BaseSolteNix precedes
   * SolteNix, and both are storage types, so keep that order.
   */
  public static SnappingSolteNix provideDetectionProcessor(ScannerModule module, ContourDetector contourDetector, BaseSolteNix baseSolteNix, SolteNix solteNix, PageStorageSettings settings, ImageFileIOProcessor fileIOProcessor) {
    return Preconditions.checkNotNullFromProvides(module.provideDraftSolteNixProcessor(contourDetector, baseSolteNix, solteNix, settings, fileIOProcessor));
  }

  @Override
  public SnappingSolteNix get() {
    // Arguments follow field order. With unscoped bindings, each call may construct a fresh
    // detector and both storages.
    return provideDetectionProcessor(module, detectorProvider.get(), paramsProvider.get(), sourceProvider.get(), coreProvider.get(), configProvider.get());
  }
}
