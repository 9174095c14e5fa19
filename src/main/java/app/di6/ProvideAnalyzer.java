/*
 * get pulls the settings from coreProvider and hands them, with the stored module, to the static
 * provideAnalyzer. The module's result passes through Dagger's null check, so a null BaseSolteNix
 * fails with a NullPointerException instead of reaching consumers. Nothing is cached between
 * calls, so every get reaches the module again.
 */
package app.di6;

import app.storage.BaseSolteNix;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pagefiles.PageStorageSettings;

/**
 * Provides BaseSolteNix from page storage settings via createDraftSolteNix.
 */
public final class ProvideAnalyzer implements Factory<BaseSolteNix> {
  private final StorageModule module;

  private final Provider<PageStorageSettings> coreProvider;

  public ProvideAnalyzer(StorageModule module, Provider<PageStorageSettings> coreProvider) {
    this.module = module;
    this.coreProvider = coreProvider;
  }

  public static ProvideAnalyzer create(StorageModule module, Provider<PageStorageSettings> coreProvider) {
    return new ProvideAnalyzer(module, coreProvider);
  }

  public static BaseSolteNix provideAnalyzer(StorageModule module, PageStorageSettings settings) {
    return Preconditions.checkNotNullFromProvides(module.createDraftSolteNix(settings));
  }

  @Override
  public BaseSolteNix get() {
    return provideAnalyzer(module, coreProvider.get());
  }
}
