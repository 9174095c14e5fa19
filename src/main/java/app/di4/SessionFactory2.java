/*
 * Builds an ApiClientWrapper through NetworkModule2.provideApiClientWrapper from an
 * AnalyticsProvider, a LoggingLevel, a TokenHolder and a SubscriptionHandler. EngineFactory and
 * ProcessorFactory2 go the other way, taking an ApiClientWrapper to build a SubscriptionHandler.
 * Every get() resolves all four providers again.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.backupconfig.AnalyticsProvider;
import app.sync4.SubscriptionHandler;
import app.sync4.TokenHolder;
import apiclient.ApiClientOptions;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

public final class SessionFactory2 implements Factory<ApiClientWrapper> {
  private final NetworkModule2 module;

  /**
   * Although named keyProvider, it supplies the AnalyticsProvider that is passed as code.
   */
  private final Provider<AnalyticsProvider> keyProvider;

  /**
   * Although named optionsProvider, it supplies the LoggingLevel that is passed as level.
   */
  private final Provider<ApiClientOptions.LoggingLevel> optionsProvider;

  /**
   * Although named clientProvider, it supplies the TokenHolder that is passed as holder.
   */
  private final Provider<TokenHolder> clientProvider;

  /**
   * Although named engineProvider, it supplies the SubscriptionHandler that is passed as handler.
   */
  private final Provider<SubscriptionHandler> engineProvider;

  public SessionFactory2(NetworkModule2 module, Provider<AnalyticsProvider> keyProvider,
      Provider<ApiClientOptions.LoggingLevel> optionsProvider,
      Provider<TokenHolder> clientProvider,
      Provider<SubscriptionHandler> engineProvider) {
    this.module = module;
    this.keyProvider = keyProvider;
    this.optionsProvider = optionsProvider;
    this.clientProvider = clientProvider;
    this.engineProvider = engineProvider;
  }

  @Override
  public ApiClientWrapper get() {
    return provideSession(module, keyProvider.get(), optionsProvider.get(), clientProvider.get(), engineProvider.get());
  }

  public static SessionFactory2 create(NetworkModule2 module,
      Provider<AnalyticsProvider> keyProvider,
      Provider<ApiClientOptions.LoggingLevel> optionsProvider,
      Provider<TokenHolder> clientProvider,
      Provider<SubscriptionHandler> engineProvider) {
    return new SessionFactory2(module, keyProvider, optionsProvider, clientProvider, engineProvider);
  }

  /**
   * Arguments are forwarded in the order code, level, holder, handler, and a null result throws a
   * NullPointerException.
   */
  public static ApiClientWrapper provideSession(NetworkModule2 instance, AnalyticsProvider code,
      ApiClientOptions.LoggingLevel level, TokenHolder holder, SubscriptionHandler handler) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiClientWrapper(code, level, holder, handler));
  }
}
