package app.di4;

import app.crypto.LocalFileManager;

import app.storage3.FileStorage;

/**
 * Factory for FileStorage, which AppModule.bindCameraSource builds from a LocalFileManager.
 */
public final class SyncFactory2 implements Ap.e_2 {
  private final AppModule module;

  private final Qr.a_2 localFileManagerProvider;

  public SyncFactory2(
      AppModule module, Qr.a_2 localFileManagerProvider) {
    this.module = module;
    this.localFileManagerProvider = localFileManagerProvider;
  }

  public static SyncFactory2 create(
      AppModule module, Qr.a_2 localFileManagerProvider) {
    return new SyncFactory2(module, localFileManagerProvider);
  }

  public static FileStorage provideSync(
      AppModule instance, LocalFileManager mgr) {
    return (FileStorage) Ap.h_2.d(instance.bindCameraSource(mgr));
  }

  @Override
  public FileStorage get() {
    // The provider value is cast to LocalFileManager on each get().
    return provideSync(module, (LocalFileManager) localFileManagerProvider.get());
  }
}
