package app.di4;

import app.apiclient.ApiClientWrapper;
import app.apiclient.ApiLogger;
import app.gardaro.ResourceStrings;
import app.sync4.SubscriptionHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ResourceApiClientFactory implements Ap.e_2<ApiClientWrapper> {
  private final NetworkModule2 module;

  private final Qr.a_2<ResourceStrings> resourceStringsProvider;

  private final Qr.a_2<ApiLogger.LoggingLevel> loggingLevelProvider;

  private final Qr.a_2<SubscriptionHandler> subscriptionHandlerProvider;

  public ResourceApiClientFactory(NetworkModule2 module, Qr.a_2<ResourceStrings> resourceStringsProvider,
      Qr.a_2<ApiLogger.LoggingLevel> loggingLevelProvider, Qr.a_2<SubscriptionHandler> subscriptionHandlerProvider) {
    this.module = module;
    this.resourceStringsProvider = resourceStringsProvider;
    this.loggingLevelProvider = loggingLevelProvider;
    this.subscriptionHandlerProvider = subscriptionHandlerProvider;
  }

  @Override
  public ApiClientWrapper get() {
    // Providers are resolved in parameter order: resource strings, logging level, subscription
    // handler.
    return provideResourceApiClient(module, resourceStringsProvider.get(), loggingLevelProvider.get(), subscriptionHandlerProvider.get());
  }

  public static ResourceApiClientFactory create(NetworkModule2 module,
      Qr.a_2<ResourceStrings> resourceStringsProvider, Qr.a_2<ApiLogger.LoggingLevel> loggingLevelProvider,
      Qr.a_2<SubscriptionHandler> subscriptionHandlerProvider) {
    return new ResourceApiClientFactory(module, resourceStringsProvider, loggingLevelProvider, subscriptionHandlerProvider);
  }

  // Static path for ready dependencies. The result is passed through Ap.h_2.d.
  public static ApiClientWrapper provideResourceApiClient(NetworkModule2 instance,
      ResourceStrings resourceStrings, ApiLogger.LoggingLevel loggingLevel,
      SubscriptionHandler subscriptionHandler) {
    return Ap.h_2.d(instance.provideClientB(resourceStrings, loggingLevel, subscriptionHandler));
  }
}
