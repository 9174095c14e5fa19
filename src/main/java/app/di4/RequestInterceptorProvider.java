/*
 * Supplies ApiClientParameters by calling NetworkModule2.provideRetryInterceptor with a
 * LoggingLevel from a raw provider. The module combines its user-agent string, that level and
 * 300L, so the level is the only input that varies between calls. A null result is rejected by
 * Preconditions.checkNotNullFromProvides.
 */
package app.di4;

import app.backupconfig.ApiClientParameters;
import api.client.ApiClientOptions.LoggingLevel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RequestInterceptorProvider implements Factory<ApiClientParameters> {
  private final NetworkModule2 networkModule;

  private final Provider interceptorProvider;

  public RequestInterceptorProvider(NetworkModule2 networkModule,
      Provider interceptorProvider) {
    this.networkModule = networkModule;
    this.interceptorProvider = interceptorProvider;
  }

  public static RequestInterceptorProvider create(NetworkModule2 networkModule,
      Provider interceptorProvider) {
    return new RequestInterceptorProvider(networkModule, interceptorProvider);
  }

  public static ApiClientParameters provideRequestInterceptor(NetworkModule2 instance,
      LoggingLevel level) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetryInterceptor(level));
  }

  @Override
  public ApiClientParameters get() {
    // The provider must yield a LoggingLevel, for example the NONE from provideNoneLevel; any
    // other type throws ClassCastException.
    return provideRequestInterceptor(networkModule, (LoggingLevel) interceptorProvider.get());
  }
}
