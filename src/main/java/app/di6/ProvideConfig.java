/*
 * Yields the FileIOProcessor made by StorageModule.createFileIOProcessor, which takes no inputs.
 * get calls the module on each request, and checkNotNullFromProvides throws a NullPointerException
 * if it returns null.
 */
package app.di6;

import galtatec.FileIOProcessor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideConfig implements Factory<FileIOProcessor> {
  private final StorageModule module;

  public ProvideConfig(StorageModule module) {
    this.module = module;
  }

  public static ProvideConfig create(StorageModule module) {
    return new ProvideConfig(module);
  }

  public static FileIOProcessor provideConfig(StorageModule module) {
    return Preconditions.checkNotNullFromProvides(module.createFileIOProcessor());
  }

  @Override
  public FileIOProcessor get() {
    return provideConfig(module);
  }
}
