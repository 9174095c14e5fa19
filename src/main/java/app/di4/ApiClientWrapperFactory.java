package app.di4;

import app.apiclient.ApiClientConfig.LoggingLevel;
import app.apiclient.ApiClientWrapper;
import app.backupconfig.AnalyticsProvider;

/**
 * Factory for ApiClientWrapper; the AnalyticsProvider and LoggingLevel are read from their
 * providers on each get().
 */
public final class ApiClientWrapperFactory implements Ap.e_2<ApiClientWrapper> {
  private final NetworkModule2 module;

  private final Qr.a_2<AnalyticsProvider> analyticsProviderProvider;

  private final Qr.a_2<LoggingLevel> loggingLevelProvider;

  public ApiClientWrapperFactory(NetworkModule2 module, Qr.a_2<AnalyticsProvider> analyticsProviderProvider,
      Qr.a_2<LoggingLevel> loggingLevelProvider) {
    this.module = module;
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.loggingLevelProvider = loggingLevelProvider;
  }

  @Override
  public ApiClientWrapper get() {
    return provideApiClientWrapper(module, analyticsProviderProvider.get(), loggingLevelProvider.get());
  }

  public static ApiClientWrapperFactory create(NetworkModule2 module,
      Qr.a_2<AnalyticsProvider> analyticsProviderProvider, Qr.a_2<LoggingLevel> loggingLevelProvider) {
    return new ApiClientWrapperFactory(module, analyticsProviderProvider, loggingLevelProvider);
  }

  /**
   * The result of provideClientF is passed through Ap.h_2.d; the AnalyticsProvider comes first and
   * the logging level second.
   */
  public static ApiClientWrapper provideApiClientWrapper(NetworkModule2 instance, AnalyticsProvider first,
      LoggingLevel second) {
    return Ap.h_2.d(instance.provideClientF(first, second));
  }
}
