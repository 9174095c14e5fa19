/*
 * Builds the timeout variant of ApiClientWrapper by forwarding an AuthorizationSettings, a
 * LoggingLevel and an OAuthRefreshTokenManager<Token> to
 * NetworkingModule.provideDefaultWithTimeoutApiClientWrapper. It takes the same three inputs as
 * the default, without-retry and camera-upload factories beside it and differs only in which
 * module method it calls. Any difference in timeout behavior therefore lives in the module, not
 * here. Each get() resolves the providers and delegates through the static method.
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

public final class NetworkingModule_ProvideDefaultWithTimeoutApiClientWrapperFactory implements Factory<ApiClientWrapper> {
  /**
   * The module whose instance method does the actual construction; this class adds no logic of its
   * own beyond the null check.
   */
  private final NetworkingModule module;

  private final Provider<AuthorizationSettings> authorizationSettingsProvider;

  private final Provider<LoggingLevel> loggingLevelProvider;

  private final Provider<OAuthRefreshTokenManager<Token>> evmelixRefreshTokenManagerDecoratorProvider;

  public NetworkingModule_ProvideDefaultWithTimeoutApiClientWrapperFactory(
      NetworkingModule module,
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
    // All three providers are queried on each call, in argument order, before the module method
    // runs.
    return provideDefaultWithTimeoutApiClientWrapper(module, authorizationSettingsProvider.get(), loggingLevelProvider.get(), evmelixRefreshTokenManagerDecoratorProvider.get());
  }

  public static NetworkingModule_ProvideDefaultWithTimeoutApiClientWrapperFactory create(
      NetworkingModule module,
      Provider<AuthorizationSettings> authorizationSettingsProvider,
      Provider<LoggingLevel> loggingLevelProvider,
      Provider<OAuthRefreshTokenManager<Token>> evmelixRefreshTokenManagerDecoratorProvider) {
    return new NetworkingModule_ProvideDefaultWithTimeoutApiClientWrapperFactory(module, authorizationSettingsProvider, loggingLevelProvider, evmelixRefreshTokenManagerDecoratorProvider);
  }

  public static ApiClientWrapper provideDefaultWithTimeoutApiClientWrapper(NetworkingModule instance,
      AuthorizationSettings authorizationSettings, LoggingLevel loggingLevel,
      OAuthRefreshTokenManager<Token> evmelixRefreshTokenManagerDecorator) {
    // Throws NullPointerException when the module returns null, so callers can rely on a non-null
    // wrapper.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultWithTimeoutApiClientWrapper(authorizationSettings, loggingLevel, evmelixRefreshTokenManagerDecorator));
  }
}
