/*
 * Builds a Closeable from an EncryptedFileService, resolved on each get(), by calling
 * ModuleBindings.provideCloseable.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.common.Closeable;
import app.crypto.EncryptedFileService;

public final class ModelFactory implements Factory<Closeable> {
  private final ModuleBindings module;

  /**
   * Although named requestProvider, it supplies the EncryptedFileService.
   */
  private final Provider<EncryptedFileService> requestProvider;

  public ModelFactory(ModuleBindings module,
      Provider<EncryptedFileService> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  @Override
  public Closeable get() {
    // The service is resolved again on every call, and the factory keeps no result between calls.
    return provideModel(module, requestProvider.get());
  }

  public static ModelFactory create(ModuleBindings module,
      Provider<EncryptedFileService> requestProvider) {
    return new ModelFactory(module, requestProvider);
  }

  /**
   * A null from provideCloseable throws a NullPointerException; the service is forwarded as given.
   */
  public static Closeable provideModel(ModuleBindings instance, EncryptedFileService encryptedService) {
    return Preconditions.checkNotNullFromProvides(instance.provideCloseable(encryptedService));
  }
}
