/*
 * Exposes the PageStorageSettings returned by StorageModule.getSolteNixSettings and has no
 * dependencies of its own. This settings type is the input that ProvideAnalyzer, ProvideBuilder,
 * ProvideDetectorFactory and ProvideContourProcessor take.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import pagefiles.PageStorageSettings;

public final class ProvideCore implements Factory<PageStorageSettings> {
  private final StorageModule module;

  public ProvideCore(StorageModule module) {
    this.module = module;
  }

  public static ProvideCore create(StorageModule module) {
    return new ProvideCore(module);
  }

  /**
   * getSolteNixSettings is called per request; a null value fails with a NullPointerException.
   */
  public static PageStorageSettings provideCore(StorageModule module) {
    return Preconditions.checkNotNullFromProvides(module.getSolteNixSettings());
  }

  @Override
  public PageStorageSettings get() {
    return provideCore(module);
  }
}
