/*
 * Supplies the PageFileStorage by passing a DocumentPageStorageImpl, a DocumentPageStorage and a
 * FileIOProcessor to StorageModule.createDocumentSolteNix. get resolves builderProvider,
 * sourceProvider and configProvider in that order and forwards their values to the static
 * provideCollector. A null result from the module fails there with a NullPointerException. The
 * DocumentPageStorage type is the one ProvideDetectorFactory produces, and the FileIOProcessor
 * type is the one ProvideConfig produces.
 */
package app.di6;

import galtatec.FileIOProcessor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pagefiles.DocumentPageStorage;
import pagefiles.DocumentPageStorageImpl;
import pagefiles.PageFileStorage;

public final class ProvideCollector implements Factory<PageFileStorage> {
  private final StorageModule module;

  /**
   * Kept as a provider separate from sourceProvider, because the concrete and interface types are
   * distinct bindings and the module may receive two different objects.
   */
  private final Provider<DocumentPageStorageImpl> builderProvider;

  private final Provider<DocumentPageStorage> sourceProvider;

  private final Provider<FileIOProcessor> configProvider;

  public ProvideCollector(StorageModule module, Provider<DocumentPageStorageImpl> builderProvider, Provider<DocumentPageStorage> sourceProvider, Provider<FileIOProcessor> configProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.sourceProvider = sourceProvider;
    this.configProvider = configProvider;
  }

  public static ProvideCollector create(StorageModule module, Provider<DocumentPageStorageImpl> builderProvider, Provider<DocumentPageStorage> sourceProvider, Provider<FileIOProcessor> configProvider) {
    return new ProvideCollector(module, builderProvider, sourceProvider, configProvider);
  }

  /**
   * builder and source are the DocumentPageStorageImpl and DocumentPageStorage types, passed in
   * that order to createDocumentSolteNix.
   */
  public static PageFileStorage provideCollector(StorageModule module, DocumentPageStorageImpl builder, DocumentPageStorage source, FileIOProcessor config) {
    return Preconditions.checkNotNullFromProvides(module.createDocumentSolteNix(builder, source, config));
  }

  @Override
  public PageFileStorage get() {
    return provideCollector(module, builderProvider.get(), sourceProvider.get(), configProvider.get());
  }
}
