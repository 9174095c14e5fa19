/*
 * Builds a SubscriptionHandler through NetworkModule2.provideSubscriptionHandler from a Context,
 * an AnalyticsProvider, a TokenHolder and an ApiClientWrapper. It takes the same inputs as
 * EngineFactory minus the LoggingLevel and ApiClientParameters, and reaches a different module
 * method. Every get() resolves all four providers again.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;
import app.backupconfig.AnalyticsProvider;
import app.sync4.SubscriptionHandler;
import app.sync4.TokenHolder;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

public final class ProcessorFactory2 implements Factory<SubscriptionHandler> {
  private final NetworkModule2 module;

  private final Provider<Context> contextProvider;

  /**
   * Although named configProvider, its AnalyticsProvider becomes the configuration argument.
   */
  private final Provider<AnalyticsProvider> configProvider;

  /**
   * Its TokenHolder becomes the options argument.
   */
  private final Provider<TokenHolder> optionsProvider;

  /**
   * Although named keyProvider, it supplies the ApiClientWrapper that is passed as wrapper.
   */
  private final Provider<ApiClientWrapper> keyProvider;

  public ProcessorFactory2(NetworkModule2 module, Provider<Context> contextProvider,
      Provider<AnalyticsProvider> configProvider,
      Provider<TokenHolder> optionsProvider,
      Provider<ApiClientWrapper> keyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.optionsProvider = optionsProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public SubscriptionHandler get() {
    return provideProcessor(module, contextProvider.get(), configProvider.get(), optionsProvider.get(), keyProvider.get());
  }

  public static ProcessorFactory2 create(NetworkModule2 module,
      Provider<Context> contextProvider, Provider<AnalyticsProvider> configProvider,
      Provider<TokenHolder> optionsProvider,
      Provider<ApiClientWrapper> keyProvider) {
    return new ProcessorFactory2(module, contextProvider, configProvider, optionsProvider, keyProvider);
  }

  /**
   * Arguments reach provideSubscriptionHandler in the order context, configuration, options,
   * wrapper; a null result throws a NullPointerException.
   */
  public static SubscriptionHandler provideProcessor(NetworkModule2 instance, Context context,
      AnalyticsProvider configuration, TokenHolder options, ApiClientWrapper wrapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionHandler(context, configuration, options, wrapper));
  }
}
