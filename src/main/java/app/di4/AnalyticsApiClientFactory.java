package app.di4;

import app.apiclient.ApiClientWrapper;
import app.apiclient.ApiLogger;
import app.backupconfig.AnalyticsProvider;
import app.sync4.SubscriptionHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AnalyticsApiClientFactory implements Ap.e_2<ApiClientWrapper> {
  private final NetworkModule2 module;

  private final Qr.a_2<AnalyticsProvider> analyticsProviderProvider;

  private final Qr.a_2<ApiLogger.LoggingLevel> loggingLevelProvider;

  private final Qr.a_2<SubscriptionHandler> subscriptionHandlerProvider;

  public AnalyticsApiClientFactory(NetworkModule2 module, Qr.a_2<AnalyticsProvider> analyticsProviderProvider,
      Qr.a_2<ApiLogger.LoggingLevel> loggingLevelProvider, Qr.a_2<SubscriptionHandler> subscriptionHandlerProvider) {
    this.module = module;
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.loggingLevelProvider = loggingLevelProvider;
    this.subscriptionHandlerProvider = subscriptionHandlerProvider;
  }

  @Override
  public ApiClientWrapper get() {
    // The three providers are resolved in the order the module method expects: analytics, logging
    // level, subscription handler.
    return provideAnalyticsApiClient(module, analyticsProviderProvider.get(), loggingLevelProvider.get(), subscriptionHandlerProvider.get());
  }

  public static AnalyticsApiClientFactory create(NetworkModule2 module,
      Qr.a_2<AnalyticsProvider> analyticsProviderProvider, Qr.a_2<ApiLogger.LoggingLevel> loggingLevelProvider,
      Qr.a_2<SubscriptionHandler> subscriptionHandlerProvider) {
    return new AnalyticsApiClientFactory(module, analyticsProviderProvider, loggingLevelProvider, subscriptionHandlerProvider);
  }

  // Static path for callers that already hold the three dependencies. The result is passed through
  // Ap.h_2.d.
  public static ApiClientWrapper provideAnalyticsApiClient(NetworkModule2 instance,
      AnalyticsProvider analyticsProvider, ApiLogger.LoggingLevel loggingLevel,
      SubscriptionHandler subscriptionHandler) {
    return Ap.h_2.d(instance.provideClientA(analyticsProvider, loggingLevel, subscriptionHandler));
  }
}
