package app.di4;

import app.apiclient.ApiClientWrapper;
import app.remote.api.ServiceLocator;
import app.requests.RequestFactory;

/**
 * Factory for RequestFactory; each get() reads both providers and passes the ApiClientWrapper and
 * ServiceLocator to the module.
 */
public final class RequestFactoryFactory implements Ap.e_2<RequestFactory> {
  private final AppModule module;

  private final Qr.a_2<ApiClientWrapper> firstProvider;

  private final Qr.a_2<ServiceLocator> secondProvider;

  public RequestFactoryFactory(AppModule module, Qr.a_2<ApiClientWrapper> firstProvider,
      Qr.a_2<ServiceLocator> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public RequestFactory get() {
    return provideRequestFactory(module, firstProvider.get(), secondProvider.get());
  }

  public static RequestFactoryFactory create(AppModule module, Qr.a_2<ApiClientWrapper> firstProvider,
      Qr.a_2<ServiceLocator> secondProvider) {
    return new RequestFactoryFactory(module, firstProvider, secondProvider);
  }

  /**
   * Static entry point; it takes the already resolved ApiClientWrapper and ServiceLocator and
   * passes the result through Ap.h_2.d.
   */
  public static RequestFactory provideRequestFactory(AppModule instance, ApiClientWrapper first,
      ServiceLocator second) {
    return Ap.h_2.d(instance.createFileCache(first, second));
  }
}
