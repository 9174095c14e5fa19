/*
 * Builds the PageImageRepository by passing a ContourPageProcessor, a SolteNix page storage and a
 * FileIOProcessor to StorageModule.createProcessedSolteNix. get resolves the three providers and
 * forwards them to the static provideTracker, where a null repository fails with a
 * NullPointerException. ProvideContourProcessor also takes a SolteNix, and the storage handed here
 * and the one inside the processor are resolved separately. They may be distinct objects unless
 * that binding is scoped.
 */
package app.di6;

import app.soltenix.ContourPageProcessor;
import app.soltenix.PageImageRepository;
import app.soltenix.SolteNix;
import galtatec.FileIOProcessor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideTracker implements Factory<PageImageRepository> {
  private final StorageModule module;

  private final Provider<ContourPageProcessor> processorProvider;

  private final Provider<SolteNix> paramsProvider;

  private final Provider<FileIOProcessor> configProvider;

  public ProvideTracker(StorageModule module, Provider<ContourPageProcessor> processorProvider, Provider<SolteNix> paramsProvider, Provider<FileIOProcessor> configProvider) {
    this.module = module;
    this.processorProvider = processorProvider;
    this.paramsProvider = paramsProvider;
    this.configProvider = configProvider;
  }

  public static ProvideTracker create(StorageModule module, Provider<ContourPageProcessor> processorProvider, Provider<SolteNix> paramsProvider, Provider<FileIOProcessor> configProvider) {
    return new ProvideTracker(module, processorProvider, paramsProvider, configProvider);
  }

  /**
   * Order is contour processor, page storage, then file IO processor, matching
   * createProcessedSolteNix.
   */
  public static PageImageRepository provideTracker(StorageModule module, ContourPageProcessor params, SolteNix source, FileIOProcessor config) {
    return Preconditions.checkNotNullFromProvides(module.createProcessedSolteNix(params, source, config));
  }

  @Override
  public PageImageRepository get() {
    return provideTracker(module, processorProvider.get(), paramsProvider.get(), configProvider.get());
  }
}
