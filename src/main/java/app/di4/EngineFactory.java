package app.di4;

import Ap.e_2;
import Ap.h_2;
import android.content.Context;
import app.backupconfig.AnalyticsProvider;
import app.backupconfig.ApiClientParameters;
import app.sync4.SubscriptionHandler;
import app.sync4.TokenHolder;
import apiclient.ApiClientOptions;
import apiclient.ApiClientWrapper;

/**
 * Supplies the logging SubscriptionHandler. It draws on six providers, all queried on every get().
 */
public final class EngineFactory implements e_2<SubscriptionHandler> {
  private final NetworkModule2 module;

  private final Qr.a_2<Context> contextProvider;

  private final Qr.a_2<AnalyticsProvider> configProvider;

  private final Qr.a_2<TokenHolder> optionsProvider;

  private final Qr.a_2<ApiClientOptions.LoggingLevel> listenerProvider;

  private final Qr.a_2<ApiClientParameters> bindingProvider;

  private final Qr.a_2<ApiClientWrapper> keyProvider;

  public EngineFactory(NetworkModule2 module, Qr.a_2<Context> contextProvider,
      Qr.a_2<AnalyticsProvider> configProvider,
      Qr.a_2<TokenHolder> optionsProvider,
      Qr.a_2<ApiClientOptions.LoggingLevel> listenerProvider,
      Qr.a_2<ApiClientParameters> bindingProvider,
      Qr.a_2<ApiClientWrapper> keyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.optionsProvider = optionsProvider;
    this.listenerProvider = listenerProvider;
    this.bindingProvider = bindingProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public SubscriptionHandler get() {
    // Arguments must stay in the order provideEngine declares: context, analytics, token holder,
    // log level, parameters, wrapper. Two of these are distinct Qr.a_2 types, but swapping
    // same-typed ones in future edits would compile silently.
    return provideEngine(module, contextProvider.get(), configProvider.get(), optionsProvider.get(), listenerProvider.get(), bindingProvider.get(), keyProvider.get());
  }

  public static EngineFactory create(NetworkModule2 module, Qr.a_2<Context> contextProvider,
      Qr.a_2<AnalyticsProvider> configProvider,
      Qr.a_2<TokenHolder> optionsProvider,
      Qr.a_2<ApiClientOptions.LoggingLevel> listenerProvider,
      Qr.a_2<ApiClientParameters> bindingProvider,
      Qr.a_2<ApiClientWrapper> keyProvider) {
    return new EngineFactory(module, contextProvider, configProvider, optionsProvider, listenerProvider, bindingProvider, keyProvider);
  }

  /**
   * Parameter names differ from field names: options is the TokenHolder and notify is the
   * ApiClientWrapper.
   */
  public static SubscriptionHandler provideEngine(NetworkModule2 instance, Context context,
      AnalyticsProvider configuration, TokenHolder options,
      ApiClientOptions.LoggingLevel logLevel, ApiClientParameters binding,
      ApiClientWrapper notify) {
    return h_2.d(instance.provideLoggingSubscriptionHandler(context, configuration, options, logLevel, binding, notify));
  }
}
