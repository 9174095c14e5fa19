/*
 * Produces the default ApiClientWrapper by passing an AuthorizationSettings, a LoggingLevel and an
 * OAuthRefreshTokenManager<Token> to NetworkingModule.provideDefaultApiClientWrapper. The
 * constructor only stores the module and the three providers. get() resolves the providers on
 * every call and routes through the static method, which callers can also use directly when they
 * already hold the three values.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapperBuilder.LoggingLevel;
import com.belnonex.evmelix.api.oauth.OAuthRefreshTokenManager;
import com.belnonex.evmelix.api.oauth.refresh_token.Token;
import com.belnonex.evmelix.auth.AuthorizationSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkingModule_ProvideDefaultApiClientWrapperFactory implements Factory<ApiClientWrapper> {
  private final NetworkingModule module;

  private final Provider<AuthorizationSettings> authorizationSettingsProvider;

  private final Provider<LoggingLevel> loggingLevelProvider;

  private final Provider<OAuthRefreshTokenManager<Token>> evmelixRefreshTokenManagerDecoratorProvider;

  public NetworkingModule_ProvideDefaultApiClientWrapperFactory(NetworkingModule module,
      Provider<AuthorizationSettings> authorizationSettingsProvider,
      Provider<LoggingLevel> loggingLevelProvider,
      Provider<OAuthRefreshTokenManager<Token>> evmelixRefreshTokenManagerDecoratorProvider) {
    this.module = module;
    this.authorizationSettingsProvider = authorizationSettingsProvider;
    this.loggingLevelProvider = loggingLevelProvider;
    this.evmelixRefreshTokenManagerDecoratorProvider = evmelixRefreshTokenManagerDecoratorProvider;
  }

  @Override
  public ApiClientWrapper get() {
    // No result is kept: two get() calls make two module calls, and whether they return the same
    // wrapper depends only on the module method.
    return provideDefaultApiClientWrapper(module, authorizationSettingsProvider.get(), loggingLevelProvider.get(), evmelixRefreshTokenManagerDecoratorProvider.get());
  }

  public static NetworkingModule_ProvideDefaultApiClientWrapperFactory create(
      NetworkingModule module,
      Provider<AuthorizationSettings> authorizationSettingsProvider,
      Provider<LoggingLevel> loggingLevelProvider,
      Provider<OAuthRefreshTokenManager<Token>> evmelixRefreshTokenManagerDecoratorProvider) {
    // Equivalent to the public constructor; both just store the arguments without touching any
    // provider, so building the factory never triggers the dependencies.
    return new NetworkingModule_ProvideDefaultApiClientWrapperFactory(module, authorizationSettingsProvider, loggingLevelProvider, evmelixRefreshTokenManagerDecoratorProvider);
  }

  public static ApiClientWrapper provideDefaultApiClientWrapper(NetworkingModule instance,
      AuthorizationSettings authorizationSettings, LoggingLevel loggingLevel,
      OAuthRefreshTokenManager<Token> evmelixRefreshTokenManagerDecorator) {
    // A null from the module fails here with NullPointerException instead of reaching consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultApiClientWrapper(authorizationSettings, loggingLevel, evmelixRefreshTokenManagerDecorator));
  }
}
