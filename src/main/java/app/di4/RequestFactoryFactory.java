/*
 * Produces a RequestFactory by giving an ApiClientWrapper and a ServiceLocator to createFileCache
 * on the stored AppModule. get() pulls both from their Providers on every call, ApiClientWrapper
 * first, and delegates to the static provideRequestFactory. The ApiClientWrapper is the same type
 * that ApiClientWrapperFactory produces.
 */
package app.di4;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.remote.api.ServiceLocator;
import app.requests.RequestFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RequestFactoryFactory implements Factory<RequestFactory> {
  private final AppModule module;

  /**
   * Source of the ApiClientWrapper passed as the first argument to createFileCache.
   */
  private final Provider<ApiClientWrapper> firstProvider;

  private final Provider<ServiceLocator> secondProvider;

  public RequestFactoryFactory(AppModule module, Provider<ApiClientWrapper> firstProvider,
      Provider<ServiceLocator> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public RequestFactory get() {
    return provideRequestFactory(module, firstProvider.get(), secondProvider.get());
  }

  public static RequestFactoryFactory create(AppModule module, Provider<ApiClientWrapper> firstProvider,
      Provider<ServiceLocator> secondProvider) {
    return new RequestFactoryFactory(module, firstProvider, secondProvider);
  }

  /**
   * Static entry point; it takes the already resolved ApiClientWrapper and ServiceLocator and
   * passes the result through Preconditions.checkNotNullFromProvides.
   */
  public static RequestFactory provideRequestFactory(AppModule instance, ApiClientWrapper first,
      ServiceLocator second) {
    // A null from createFileCache triggers a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createFileCache(first, second));
  }
}
