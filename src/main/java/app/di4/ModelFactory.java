package app.di4;

import Ap.e_2;
import Ap.h_2;
import app.common.Closeable;
import app.crypto.EncryptedFileService;

/**
 * Supplies a Closeable wrapping an EncryptedFileService, fetched anew on each get().
 */
public final class ModelFactory implements e_2<Closeable> {
  private final ModuleBindings module;

  private final Qr.a_2<EncryptedFileService> requestProvider;

  public ModelFactory(ModuleBindings module,
      Qr.a_2<EncryptedFileService> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  @Override
  public Closeable get() {
    return provideModel(module, requestProvider.get());
  }

  public static ModelFactory create(ModuleBindings module,
      Qr.a_2<EncryptedFileService> requestProvider) {
    return new ModelFactory(module, requestProvider);
  }

  /**
   * The Closeable is whatever provideCloseable returns for this service.
   */
  public static Closeable provideModel(ModuleBindings instance, EncryptedFileService encryptedService) {
    return h_2.d(instance.provideCloseable(encryptedService));
  }
}
