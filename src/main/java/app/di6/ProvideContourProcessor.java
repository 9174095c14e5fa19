/*
 * Assembles a ContourPageProcessor through ScannerModule.provideSolteNixProcessor from four
 * dependencies: a ContourDetector, a SolteNix page storage, the PageStorageSettings and an
 * ImageFileIOProcessor. get resolves the four providers in field order and hands the values to the
 * static provideContourProcessor, where a null module result becomes a NullPointerException. The
 * SolteNix and ContourDetector types are the ones ProvideBuilder and ProvideContourDetector
 * supply. The resulting processor type is what ProvideTracker consumes.
 */
package app.di6;

import app.soltenix.ContourPageProcessor;
import app.soltenix.SolteNix;
import galtatec.ImageFileIOProcessor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.gallero.sdk.core.contourdetector.ContourDetector;
import javax.inject.Provider;
import pagefiles.PageStorageSettings;

public final class ProvideContourProcessor implements Factory<ContourPageProcessor> {
  private final ScannerModule module;

  private final Provider<ContourDetector> detectorProvider;

  /**
   * Supplies the SolteNix page storage, passed second to provideSolteNixProcessor.
   */
  private final Provider<SolteNix> paramsProvider;

  private final Provider<PageStorageSettings> coreProvider;

  private final Provider<ImageFileIOProcessor> configProvider;

  public ProvideContourProcessor(ScannerModule module, Provider<ContourDetector> detectorProvider, Provider<SolteNix> paramsProvider, Provider<PageStorageSettings> coreProvider, Provider<ImageFileIOProcessor> configProvider) {
    this.module = module;
    this.detectorProvider = detectorProvider;
    this.paramsProvider = paramsProvider;
    this.coreProvider = coreProvider;
    this.configProvider = configProvider;
  }

  public static ProvideContourProcessor create(ScannerModule module, Provider<ContourDetector> detectorProvider, Provider<SolteNix> paramsProvider, Provider<PageStorageSettings> coreProvider, Provider<ImageFileIOProcessor> configProvider) {
    return new ProvideContourProcessor(module, detectorProvider, paramsProvider, coreProvider, configProvider);
  }

  /**
   * Unlike ProvideDetectionProcessor, no BaseSolteNix is passed; only detector, page storage,
   * settings and image IO.
   */
  public static ContourPageProcessor provideContourProcessor(ScannerModule module, ContourDetector contourDetector, SolteNix solteNix, PageStorageSettings settings, ImageFileIOProcessor fileIOProcessor) {
    return Preconditions.checkNotNullFromProvides(module.provideSolteNixProcessor(contourDetector, solteNix, settings, fileIOProcessor));
  }

  @Override
  public ContourPageProcessor get() {
    // Every provider is asked again on each call, so with unscoped bindings a new detector and
    // storage can be built for each processor.
    return provideContourProcessor(module, detectorProvider.get(), paramsProvider.get(), coreProvider.get(), configProvider.get());
  }
}
