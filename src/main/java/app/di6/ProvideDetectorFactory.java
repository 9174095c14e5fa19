/*
 * Builds the DocumentPageStorage by passing the PageStorageSettings from coreProvider and the
 * DocumentStorage from paramsProvider to StorageModule.createSolteNix. get resolves the settings
 * before the storage and hands both to the static provideDetectorFactory, whose null check throws
 * a NullPointerException on a null result. ProvideVisionModule produces the DocumentStorage type,
 * and the output type is what ProvideCollector takes as its source.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import docstore.DocumentStorage;
import javax.inject.Provider;
import pagefiles.DocumentPageStorage;
import pagefiles.PageStorageSettings;

public final class ProvideDetectorFactory implements Factory<DocumentPageStorage> {
  private final StorageModule module;

  private final Provider<PageStorageSettings> coreProvider;

  private final Provider<DocumentStorage> paramsProvider;

  public ProvideDetectorFactory(StorageModule module, Provider<PageStorageSettings> coreProvider, Provider<DocumentStorage> paramsProvider) {
    this.module = module;
    this.coreProvider = coreProvider;
    this.paramsProvider = paramsProvider;
  }

  public static ProvideDetectorFactory create(StorageModule module, Provider<PageStorageSettings> coreProvider, Provider<DocumentStorage> paramsProvider) {
    return new ProvideDetectorFactory(module, coreProvider, paramsProvider);
  }

  /**
   * Settings come first and storage second, matching createSolteNix.
   */
  public static DocumentPageStorage provideDetectorFactory(StorageModule module, PageStorageSettings settings, DocumentStorage storage) {
    return Preconditions.checkNotNullFromProvides(module.createSolteNix(settings, storage));
  }

  @Override
  public DocumentPageStorage get() {
    return provideDetectorFactory(module, coreProvider.get(), paramsProvider.get());
  }
}
