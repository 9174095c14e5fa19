package app.di4;

import app.builder.RequestBuilderProvider;

import app.upload5.UploadMessageManager;

/**
 * Builds an UploadMessageManager from a RequestBuilderProvider through ViewModule.
 */
public final class UploadMessageManagerFactory implements Ap.e_2<UploadMessageManager> {
  private final ViewModule module;

  private final Qr.a_2<RequestBuilderProvider> argProvider;

  public UploadMessageManagerFactory(ViewModule module,
      Qr.a_2<RequestBuilderProvider> argProvider) {
    this.module = module;
    this.argProvider = argProvider;
  }

  @Override
  public UploadMessageManager get() {
    // Fetches the builder provider on every call.
    return provideUploadMessageManager(module, argProvider.get());
  }

  public static UploadMessageManagerFactory create(ViewModule module,
      Qr.a_2<RequestBuilderProvider> argProvider) {
    return new UploadMessageManagerFactory(module, argProvider);
  }

  public static UploadMessageManager provideUploadMessageManager(ViewModule instance,
      RequestBuilderProvider arg) {
    // Uses ViewModule.createHeader, not ViewModelModule.provideUploadMessageManager. The two are
    // separate paths to the same type.
    return Ap.h_2.d(instance.createHeader(arg));
  }
}
