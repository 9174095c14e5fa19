/*
 * Dagger factory that supplies a FileStorage through AppModule.bindCameraSource, passing the
 * LocalFileManager taken from its provider on each get(). The module's result is checked to be
 * non-null and then cast to FileStorage, so a result of the wrong type throws a
 * ClassCastException.
 */
package app.di4;

import app.crypto.LocalFileManager;

import app.storage3.FileStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SyncFactory2 implements Factory {
  private final AppModule module;

  private final Provider localFileManagerProvider;

  public SyncFactory2(
      AppModule module, Provider localFileManagerProvider) {
    this.module = module;
    this.localFileManagerProvider = localFileManagerProvider;
  }

  public static SyncFactory2 create(
      AppModule module, Provider localFileManagerProvider) {
    return new SyncFactory2(module, localFileManagerProvider);
  }

  public static FileStorage provideSync(
      AppModule instance, LocalFileManager mgr) {
    return (FileStorage) Preconditions.checkNotNullFromProvides(instance.bindCameraSource(mgr));
  }

  @Override
  public FileStorage get() {
    return provideSync(module, (LocalFileManager) localFileManagerProvider.get());
  }
}
