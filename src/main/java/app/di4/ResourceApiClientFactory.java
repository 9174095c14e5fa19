/*
 * Supplies an ApiClientWrapper through NetworkModule2.provideClientB from ResourceStrings, a
 * logging level and a SubscriptionHandler. It matches AnalyticsApiClientFactory except for the
 * first input and the module method, so the two reach the module by different routes while
 * yielding the same type. get() resolves the three providers in order and delegates to
 * provideResourceApiClient.
 */
package app.di4;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.apiclient.ApiLogger;
import app.gardaro.ResourceStrings;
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
public final class ResourceApiClientFactory implements Factory<ApiClientWrapper> {
  private final NetworkModule2 module;

  // This is the one input that differs from the analytics client path.
  private final Provider<ResourceStrings> resourceStringsProvider;

  private final Provider<ApiLogger.LoggingLevel> loggingLevelProvider;

  private final Provider<SubscriptionHandler> subscriptionHandlerProvider;

  public ResourceApiClientFactory(NetworkModule2 module, Provider<ResourceStrings> resourceStringsProvider,
      Provider<ApiLogger.LoggingLevel> loggingLevelProvider, Provider<SubscriptionHandler> subscriptionHandlerProvider) {
    this.module = module;
    this.resourceStringsProvider = resourceStringsProvider;
    this.loggingLevelProvider = loggingLevelProvider;
    this.subscriptionHandlerProvider = subscriptionHandlerProvider;
  }

  @Override
  public ApiClientWrapper get() {
    // Resource strings are asked first, then the logging level, then the subscription handler; a
    // throw stops the later lookups.
    return provideResourceApiClient(module, resourceStringsProvider.get(), loggingLevelProvider.get(), subscriptionHandlerProvider.get());
  }

  public static ResourceApiClientFactory create(NetworkModule2 module,
      Provider<ResourceStrings> resourceStringsProvider, Provider<ApiLogger.LoggingLevel> loggingLevelProvider,
      Provider<SubscriptionHandler> subscriptionHandlerProvider) {
    return new ResourceApiClientFactory(module, resourceStringsProvider, loggingLevelProvider, subscriptionHandlerProvider);
  }

  // Static path for ready dependencies. The result is passed through Preconditions.checkNotNullFromProvides.
  public static ApiClientWrapper provideResourceApiClient(NetworkModule2 instance,
      ResourceStrings resourceStrings, ApiLogger.LoggingLevel loggingLevel,
      SubscriptionHandler subscriptionHandler) {
    // A null from provideClientB throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideClientB(resourceStrings, loggingLevel, subscriptionHandler));
  }
}
