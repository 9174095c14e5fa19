/*
 * Yields the ApiClientWrapper built by
 * NetworkingModule.provideDefaultWithoutRetryApiClientWrapper, passing it an
 * AuthorizationSettings, a LoggingLevel and an OAuthRefreshTokenManager<Token>. The constructor
 * and create() only keep the module and the three providers. get() resolves them each time and
 * calls the static provide method, which checks the module's result for null. Any retry policy is
 * decided in the module method, not in this class.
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

public final class NetworkingModule_ProvideDefaultWithoutRetryApiClientWrapperFactory implements Factory<ApiClientWrapper> {
  /**
   * Kept so the static method can be called with it; a null module makes get() fail with
   * NullPointerException when the instance method is invoked.
   */
  private final NetworkingModule module;

  private final Provider<AuthorizationSettings> authorizationSettingsProvider;

  private final Provider<LoggingLevel> loggingLevelProvider;

  private final Provider<OAuthRefreshTokenManager<Token>> evmelixRefreshTokenManagerDecoratorProvider;

  public NetworkingModule_ProvideDefaultWithoutRetryApiClientWrapperFactory(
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
    // A provider that throws aborts the call before the module is reached, and the providers after
    // it in the argument list are not asked.
    return provideDefaultWithoutRetryApiClientWrapper(module, authorizationSettingsProvider.get(), loggingLevelProvider.get(), evmelixRefreshTokenManagerDecoratorProvider.get());
  }

  public static NetworkingModule_ProvideDefaultWithoutRetryApiClientWrapperFactory create(
      NetworkingModule module,
      Provider<AuthorizationSettings> authorizationSettingsProvider,
      Provider<LoggingLevel> loggingLevelProvider,
      Provider<OAuthRefreshTokenManager<Token>> evmelixRefreshTokenManagerDecoratorProvider) {
    return new NetworkingModule_ProvideDefaultWithoutRetryApiClientWrapperFactory(module, authorizationSettingsProvider, loggingLevelProvider, evmelixRefreshTokenManagerDecoratorProvider);
  }

  public static ApiClientWrapper provideDefaultWithoutRetryApiClientWrapper(NetworkingModule instance,
      AuthorizationSettings authorizationSettings, LoggingLevel loggingLevel,
      OAuthRefreshTokenManager<Token> evmelixRefreshTokenManagerDecorator) {
    // Callable directly with already-resolved values, which skips the providers entirely.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultWithoutRetryApiClientWrapper(authorizationSettings, loggingLevel, evmelixRefreshTokenManagerDecorator));
  }
}
