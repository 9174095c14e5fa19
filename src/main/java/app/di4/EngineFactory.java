/*
 * Builds a logging SubscriptionHandler by resolving six dependencies and passing them, together
 * with the NetworkModule2 instance, to provideLoggingSubscriptionHandler. The class caches
 * nothing, so repeated get() calls re-read every provider and call the module method again.
 * provideEngine is the shared static path: get() and any direct caller both go through it and its
 * null check.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;
import app.backupconfig.AnalyticsProvider;
import app.backupconfig.ApiClientParameters;
import app.sync4.SubscriptionHandler;
import app.sync4.TokenHolder;
import apiclient.ApiClientOptions;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

public final class EngineFactory implements Factory<SubscriptionHandler> {
  private final NetworkModule2 module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the AnalyticsProvider that is passed on as the configuration argument.
   */
  private final Provider<AnalyticsProvider> configProvider;

  /**
   * Supplies the TokenHolder that is passed on as the options argument.
   */
  private final Provider<TokenHolder> optionsProvider;

  /**
   * Although named listenerProvider, it supplies the ApiClientOptions.LoggingLevel that becomes
   * the logLevel argument.
   */
  private final Provider<ApiClientOptions.LoggingLevel> listenerProvider;

  private final Provider<ApiClientParameters> bindingProvider;

  /**
   * Supplies the ApiClientWrapper that provideEngine receives as its notify parameter.
   */
  private final Provider<ApiClientWrapper> keyProvider;

  public EngineFactory(NetworkModule2 module, Provider<Context> contextProvider,
      Provider<AnalyticsProvider> configProvider,
      Provider<TokenHolder> optionsProvider,
      Provider<ApiClientOptions.LoggingLevel> listenerProvider,
      Provider<ApiClientParameters> bindingProvider,
      Provider<ApiClientWrapper> keyProvider) {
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
    // log level, parameters, wrapper. Two of these are distinct Provider types, but swapping
    // same-typed ones in future edits would compile silently.
    return provideEngine(module, contextProvider.get(), configProvider.get(), optionsProvider.get(), listenerProvider.get(), bindingProvider.get(), keyProvider.get());
  }

  public static EngineFactory create(NetworkModule2 module, Provider<Context> contextProvider,
      Provider<AnalyticsProvider> configProvider,
      Provider<TokenHolder> optionsProvider,
      Provider<ApiClientOptions.LoggingLevel> listenerProvider,
      Provider<ApiClientParameters> bindingProvider,
      Provider<ApiClientWrapper> keyProvider) {
    return new EngineFactory(module, contextProvider, configProvider, optionsProvider, listenerProvider, bindingProvider, keyProvider);
  }

  /**
   * A null from the module throws a NullPointerException. The parameter names configuration,
   * options and notify differ from the field names, so match arguments by type when editing.
   */
  public static SubscriptionHandler provideEngine(NetworkModule2 instance, Context context,
      AnalyticsProvider configuration, TokenHolder options,
      ApiClientOptions.LoggingLevel logLevel, ApiClientParameters binding,
      ApiClientWrapper notify) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoggingSubscriptionHandler(context, configuration, options, logLevel, binding, notify));
  }
}
