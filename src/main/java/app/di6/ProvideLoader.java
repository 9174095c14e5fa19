/*
 * Wraps the FileIOProcessor from configProvider into an ImageFileIOProcessor through
 * StorageModule.createFileIOAdapter. get resolves the file IO processor and delegates to the
 * static provideLoader, which throws a NullPointerException if the module returns null.
 * ProvideContourProcessor and ProvideDetectionProcessor take the resulting type.
 */
package app.di6;

import galtatec.FileIOProcessor;
import galtatec.ImageFileIOProcessor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideLoader implements Factory<ImageFileIOProcessor> {
  private final StorageModule module;

  private final Provider<FileIOProcessor> configProvider;

  public ProvideLoader(StorageModule module, Provider<FileIOProcessor> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  public static ProvideLoader create(StorageModule module, Provider<FileIOProcessor> configProvider) {
    return new ProvideLoader(module, configProvider);
  }

  public static ImageFileIOProcessor provideLoader(StorageModule module, FileIOProcessor config) {
    return Preconditions.checkNotNullFromProvides(module.createFileIOAdapter(config));
  }

  @Override
  public ImageFileIOProcessor get() {
    return provideLoader(module, configProvider.get());
  }
}
