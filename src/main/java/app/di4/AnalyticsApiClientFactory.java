/*
 * Supplies an ApiClientWrapper to the dependency graph by taking an AnalyticsProvider, a logging
 * level and a SubscriptionHandler from their providers and handing them to
 * NetworkModule2.provideClientA. get() resolves the three providers left to right and then
 * delegates to the static provideAnalyticsApiClient, which makes the module call. Nothing is
 * cached here, so each get() runs the module method again; any reuse of the client depends on the
 * module or on how the graph scopes this factory.
 */
package app.di4;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.apiclient.ApiLogger;
import app.backupconfig.AnalyticsProvider;
import app.sync4.SubscriptionHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AnalyticsApiClientFactory implements Factory<ApiClientWrapper> {
  // Module instance whose provideClientA builds the client; this factory holds it but does not
  // create it.
  private final NetworkModule2 module;

  private final Provider<AnalyticsProvider> analyticsProviderProvider;

  private final Provider<ApiLogger.LoggingLevel> loggingLevelProvider;

  private final Provider<SubscriptionHandler> subscriptionHandlerProvider;

  public AnalyticsApiClientFactory(NetworkModule2 module, Provider<AnalyticsProvider> analyticsProviderProvider,
      Provider<ApiLogger.LoggingLevel> loggingLevelProvider, Provider<SubscriptionHandler> subscriptionHandlerProvider) {
    this.module = module;
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.loggingLevelProvider = loggingLevelProvider;
    this.subscriptionHandlerProvider = subscriptionHandlerProvider;
  }

  @Override
  public ApiClientWrapper get() {
    // Java evaluates arguments in order, so the analytics, logging-level and subscription
    // providers are asked in that order. If one throws, the later ones are not called and the
    // module is never reached.
    return provideAnalyticsApiClient(module, analyticsProviderProvider.get(), loggingLevelProvider.get(), subscriptionHandlerProvider.get());
  }

  public static AnalyticsApiClientFactory create(NetworkModule2 module,
      Provider<AnalyticsProvider> analyticsProviderProvider, Provider<ApiLogger.LoggingLevel> loggingLevelProvider,
      Provider<SubscriptionHandler> subscriptionHandlerProvider) {
    return new AnalyticsApiClientFactory(module, analyticsProviderProvider, loggingLevelProvider, subscriptionHandlerProvider);
  }

  // Static path for callers that already hold the three dependencies. The result is passed through
  // Preconditions.checkNotNullFromProvides.
  public static ApiClientWrapper provideAnalyticsApiClient(NetworkModule2 instance,
      AnalyticsProvider analyticsProvider, ApiLogger.LoggingLevel loggingLevel,
      SubscriptionHandler subscriptionHandler) {
    // checkNotNullFromProvides returns a non-null value unchanged and throws NullPointerException
    // when provideClientA returns null, so callers never receive a null client.
    return Preconditions.checkNotNullFromProvides(instance.provideClientA(analyticsProvider, loggingLevel, subscriptionHandler));
  }
}
