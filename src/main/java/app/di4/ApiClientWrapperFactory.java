/*
 * Supplies an ApiClientWrapper by handing an AnalyticsProvider and a LoggingLevel, taken from
 * their Providers, to provideClientF on the stored NetworkModule2. get() resolves both providers
 * and routes through the static provideApiClientWrapper. As a result, the instance path and the
 * static path build the value in the same way.
 */
package app.di4;

import app.apiclient.ApiClientConfig.LoggingLevel;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.backupconfig.AnalyticsProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiClientWrapperFactory implements Factory<ApiClientWrapper> {
  private final NetworkModule2 module;

  private final Provider<AnalyticsProvider> analyticsProviderProvider;

  private final Provider<LoggingLevel> loggingLevelProvider;

  public ApiClientWrapperFactory(NetworkModule2 module, Provider<AnalyticsProvider> analyticsProviderProvider,
      Provider<LoggingLevel> loggingLevelProvider) {
    this.module = module;
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.loggingLevelProvider = loggingLevelProvider;
  }

  @Override
  public ApiClientWrapper get() {
    // Both providers are queried each time get() runs; the factory itself caches nothing between
    // calls.
    return provideApiClientWrapper(module, analyticsProviderProvider.get(), loggingLevelProvider.get());
  }

  public static ApiClientWrapperFactory create(NetworkModule2 module,
      Provider<AnalyticsProvider> analyticsProviderProvider, Provider<LoggingLevel> loggingLevelProvider) {
    return new ApiClientWrapperFactory(module, analyticsProviderProvider, loggingLevelProvider);
  }

  /**
   * The result of provideClientF is passed through Preconditions.checkNotNullFromProvides; the AnalyticsProvider comes first and
   * the logging level second.
   */
  public static ApiClientWrapper provideApiClientWrapper(NetworkModule2 instance, AnalyticsProvider first,
      LoggingLevel second) {
    // If provideClientF returns null, checkNotNullFromProvides throws NullPointerException here
    // instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideClientF(first, second));
  }
}
