package app.di4;

import app.filetransfer.DefaultRequestFactory;
import app.filetransfer.RequestFactory;

/**
 * Narrows DefaultRequestFactory to RequestFactory through the module.
 */
public final class ReaderFactory3 implements Ap.e_2 {
  private final NetworkModule2 module;

  private final Qr.a_2 defaultRequestFactoryProvider;

  public ReaderFactory3(NetworkModule2 module,
      Qr.a_2 defaultRequestFactoryProvider) {
    this.module = module;
    this.defaultRequestFactoryProvider = defaultRequestFactoryProvider;
  }

  @Override
  public RequestFactory get() {
    // The provider must supply a DefaultRequestFactory exactly, not just any RequestFactory.
    return provideReader(module, (DefaultRequestFactory) defaultRequestFactoryProvider.get());
  }

  public static ReaderFactory3 create(NetworkModule2 module,
      Qr.a_2 defaultRequestFactoryProvider) {
    return new ReaderFactory3(module, defaultRequestFactoryProvider);
  }

  public static RequestFactory provideReader(NetworkModule2 instance,
      DefaultRequestFactory defaultRequestFactory) {
    return (RequestFactory) Ap.h_2.d(instance.provideRequestFactory(defaultRequestFactory));
  }
}
