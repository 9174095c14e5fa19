/*
 * Builds the SolteNix through StorageModule.createPageFileStorage from the PageStorageSettings
 * that coreProvider returns. get resolves the settings and delegates to the static provideBuilder,
 * whose null check converts a null storage into a NullPointerException.
 */
package app.di6;

import app.soltenix.SolteNix;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pagefiles.PageStorageSettings;

/**
 * Provides the SolteNix used by the contour, snapping and tracker factories.
 */
public final class ProvideBuilder implements Factory<SolteNix> {
  private final StorageModule module;

  private final Provider<PageStorageSettings> coreProvider;

  public ProvideBuilder(StorageModule module, Provider<PageStorageSettings> coreProvider) {
    this.module = module;
    this.coreProvider = coreProvider;
  }

  public static ProvideBuilder create(StorageModule module, Provider<PageStorageSettings> coreProvider) {
    return new ProvideBuilder(module, coreProvider);
  }

  public static SolteNix provideBuilder(StorageModule module, PageStorageSettings settings) {
    // ProvideAnalyzer consumes the same PageStorageSettings type, so a change to that binding
    // affects both storages.
    return Preconditions.checkNotNullFromProvides(module.createPageFileStorage(settings));
  }

  @Override
  public SolteNix get() {
    return provideBuilder(module, coreProvider.get());
  }
}
