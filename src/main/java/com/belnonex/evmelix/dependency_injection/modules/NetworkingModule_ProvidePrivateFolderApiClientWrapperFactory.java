/*
 * Builds the ApiClientWrapper for the private folder from authorization settings, a logging level,
 * the PrivateTokenEntity repository and an OAuthRefreshTokenManager<Token>. get() resolves those
 * four providers in order and hands them to the networking module through the static provide
 * method. Its token-manager input has the same type as the result of the private refresh-token
 * decorator factory. Unlike the license-client factory, it takes authorization settings and token
 * state.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapperBuilder;
import com.belnonex.evmelix.api.oauth.OAuthRefreshTokenManager;
import com.belnonex.evmelix.api.oauth.OAuthRefreshTokenRepository;
import com.belnonex.evmelix.api.oauth.refresh_token.Token;
import com.belnonex.evmelix.auth.AuthorizationSettings;
import com.belnonex.evmelix.core.api.dal.PrivateTokenEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkingModule_ProvidePrivateFolderApiClientWrapperFactory implements Factory<ApiClientWrapper> {
  private final NetworkingModule module;

  /**
   * Authorization settings, which the license-client factory does not take.
   */
  private final Provider<AuthorizationSettings> authorizationSettingsProvider;

  private final Provider<ApiClientWrapperBuilder.LoggingLevel> loggingLevelProvider;

  /**
   * Repository typed on PrivateTokenEntity, the same type the private token repository factory
   * returns.
   */
  private final Provider<OAuthRefreshTokenRepository<PrivateTokenEntity>> privateTokenRepositoryProvider;

  /**
   * Typed on Token rather than TokenEntity or PrivateTokenEntity, which matches the decorator
   * factory's output rather than either underlying manager.
   */
  private final Provider<OAuthRefreshTokenManager<Token>> privateRefreshTokenManagerDecoratorProvider;

  public NetworkingModule_ProvidePrivateFolderApiClientWrapperFactory(NetworkingModule module,
      Provider<AuthorizationSettings> authorizationSettingsProvider,
      Provider<ApiClientWrapperBuilder.LoggingLevel> loggingLevelProvider,
      Provider<OAuthRefreshTokenRepository<PrivateTokenEntity>> privateTokenRepositoryProvider,
      Provider<OAuthRefreshTokenManager<Token>> privateRefreshTokenManagerDecoratorProvider) {
    this.module = module;
    this.authorizationSettingsProvider = authorizationSettingsProvider;
    this.loggingLevelProvider = loggingLevelProvider;
    this.privateTokenRepositoryProvider = privateTokenRepositoryProvider;
    this.privateRefreshTokenManagerDecoratorProvider = privateRefreshTokenManagerDecoratorProvider;
  }

  @Override
  public ApiClientWrapper get() {
    // Providers are asked in argument order, settings first and the token manager last, and they
    // are asked again on every call because nothing is cached.
    return providePrivateFolderApiClientWrapper(module, authorizationSettingsProvider.get(), loggingLevelProvider.get(), privateTokenRepositoryProvider.get(), privateRefreshTokenManagerDecoratorProvider.get());
  }

  public static NetworkingModule_ProvidePrivateFolderApiClientWrapperFactory create(
      NetworkingModule module,
      Provider<AuthorizationSettings> authorizationSettingsProvider,
      Provider<ApiClientWrapperBuilder.LoggingLevel> loggingLevelProvider,
      Provider<OAuthRefreshTokenRepository<PrivateTokenEntity>> privateTokenRepositoryProvider,
      Provider<OAuthRefreshTokenManager<Token>> privateRefreshTokenManagerDecoratorProvider) {
    return new NetworkingModule_ProvidePrivateFolderApiClientWrapperFactory(module, authorizationSettingsProvider, loggingLevelProvider, privateTokenRepositoryProvider, privateRefreshTokenManagerDecoratorProvider);
  }

  public static ApiClientWrapper providePrivateFolderApiClientWrapper(NetworkingModule instance,
      AuthorizationSettings authorizationSettings,
      ApiClientWrapperBuilder.LoggingLevel loggingLevel,
      OAuthRefreshTokenRepository<PrivateTokenEntity> privateTokenRepository,
      OAuthRefreshTokenManager<Token> privateRefreshTokenManagerDecorator) {
    // Throws NullPointerException if the module returns null, so a successful call always hands
    // back a client.
    return Preconditions.checkNotNullFromProvides(instance.providePrivateFolderApiClientWrapper(authorizationSettings, loggingLevel, privateTokenRepository, privateRefreshTokenManagerDecorator));
  }
}
