/*
 * Wraps LocalFilesModule.provideILocalFileManager as a Dagger Factory. Because the module method
 * creates a new LocalFileManager on each call, every get returns a new instance unless the binding
 * is cached outside this class.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.manager.interfaces.sharelink.ILocalFileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalFilesModule_ProvideILocalFileManagerFactory implements Factory<ILocalFileManager> {
  private final LocalFilesModule module;

  public LocalFilesModule_ProvideILocalFileManagerFactory(LocalFilesModule module) {
    this.module = module;
  }

  @Override
  public ILocalFileManager get() {
    return provideILocalFileManager(module);
  }

  public static LocalFilesModule_ProvideILocalFileManagerFactory create(LocalFilesModule module) {
    return new LocalFilesModule_ProvideILocalFileManagerFactory(module);
  }

  /**
   * A null result from the module becomes a NullPointerException here.
   */
  public static ILocalFileManager provideILocalFileManager(LocalFilesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideILocalFileManager());
  }
}
