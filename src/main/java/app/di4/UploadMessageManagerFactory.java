/*
 * Supplies an UploadMessageManager from a RequestBuilderProvider using ViewModule.createHeader;
 * get() resolves the builder on every call and hands it with the module to the static method.
 */
package app.di4;

import app.builder.RequestBuilderProvider;

import app.upload5.UploadMessageManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UploadMessageManagerFactory implements Factory<UploadMessageManager> {
  private final ViewModule module;

  private final Provider<RequestBuilderProvider> argProvider;

  public UploadMessageManagerFactory(ViewModule module,
      Provider<RequestBuilderProvider> argProvider) {
    this.module = module;
    this.argProvider = argProvider;
  }

  @Override
  public UploadMessageManager get() {
    return provideUploadMessageManager(module, argProvider.get());
  }

  public static UploadMessageManagerFactory create(ViewModule module,
      Provider<RequestBuilderProvider> argProvider) {
    return new UploadMessageManagerFactory(module, argProvider);
  }

  /**
   * ViewModelModule also has provideUploadMessageManager, which constructs the manager directly
   * from a builder; this factory goes through ViewModule.createHeader instead.
   */
  public static UploadMessageManager provideUploadMessageManager(ViewModule instance,
      RequestBuilderProvider arg) {
    return Preconditions.checkNotNullFromProvides(instance.createHeader(arg));
  }
}
