/*
 * Assembles a DraftSolteNix with StorageModule.createDraftStorage from the SnappingSolteNix, the
 * BaseSolteNix and the FileIOProcessor, passed in that order. get resolves the three providers and
 * forwards them to the static provideMatcher, where a null result raises a NullPointerException. A
 * BaseSolteNix arrives both directly and inside the SnappingSolteNix that
 * ProvideDetectionProcessor builds from one. With unscoped bindings, those two may be separate
 * objects.
 */
package app.di6;

import app.storage.BaseSolteNix;
import app.storage.DraftSolteNix;
import app.storage.SnappingSolteNix;
import galtatec.FileIOProcessor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides DraftSolteNix, layered over the snapping storage, base storage and file IO.
 */
public final class ProvideMatcher implements Factory<DraftSolteNix> {
  private final StorageModule module;

  private final Provider<SnappingSolteNix> detectorProvider;

  private final Provider<BaseSolteNix> analyzerProvider;

  private final Provider<FileIOProcessor> configProvider;

  public ProvideMatcher(StorageModule module, Provider<SnappingSolteNix> detectorProvider, Provider<BaseSolteNix> analyzerProvider, Provider<FileIOProcessor> configProvider) {
    this.module = module;
    this.detectorProvider = detectorProvider;
    this.analyzerProvider = analyzerProvider;
    this.configProvider = configProvider;
  }

  public static ProvideMatcher create(StorageModule module, Provider<SnappingSolteNix> detectorProvider, Provider<BaseSolteNix> analyzerProvider, Provider<FileIOProcessor> configProvider) {
    return new ProvideMatcher(module, detectorProvider, analyzerProvider, configProvider);
  }

  /**
   * The parameter names do not follow the types: params is the snapping storage and source is the
   * base storage.
   */
  public static DraftSolteNix provideMatcher(StorageModule module, SnappingSolteNix params, BaseSolteNix source, FileIOProcessor config) {
    return Preconditions.checkNotNullFromProvides(module.createDraftStorage(params, source, config));
  }

  @Override
  public DraftSolteNix get() {
    // Resolving detectorProvider may build a whole SnappingSolteNix chain each time if
    // unscoped.
    return provideMatcher(module, detectorProvider.get(), analyzerProvider.get(), configProvider.get());
  }
}
