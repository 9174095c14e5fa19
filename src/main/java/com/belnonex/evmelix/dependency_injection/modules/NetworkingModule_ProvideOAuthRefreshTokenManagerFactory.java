/*
 * Assembles the OAuth refresh-token manager for TokenEntity tokens from seven inputs: a Context,
 * authorization settings, a token repository, a logger, a logging level, client-wrapper parameters
 * and an authorization ApiClientWrapper. The constructor and create() only store the providers,
 * and nothing is resolved until get(). get() resolves all seven in parameter order and passes them
 * through the static provide method to the networking module's manager method. The result has the
 * same OAuthRefreshTokenManager<TokenEntity> type that the private refresh-token decorator factory
 * takes as its first input.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapperBuilder;
import com.belnonex.evmelix.api.oauth.OAuthRefreshTokenManager;
import com.belnonex.evmelix.api.oauth.OAuthRefreshTokenRepository;
import com.belnonex.evmelix.auth.ApiClientWrapperParameters;
import com.belnonex.evmelix.auth.AuthorizationSettings;
import com.belnonex.evmelix.core.api.dal.TokenEntity;
import com.belnonex.evmelix.core.logger.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkingModule_ProvideOAuthRefreshTokenManagerFactory implements Factory<OAuthRefreshTokenManager<TokenEntity>> {
  private final NetworkingModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AuthorizationSettings> authorizationSettingsProvider;

  /**
   * Repository of TokenEntity records; the private folder factories use the same
   * OAuthRefreshTokenRepository interface with PrivateTokenEntity instead.
   */
  private final Provider<OAuthRefreshTokenRepository<TokenEntity>> refreshTokenRepositoryProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<ApiClientWrapperBuilder.LoggingLevel> loggingLevelProvider;

  private final Provider<ApiClientWrapperParameters> apiClientWrapperParametersProvider;

  /**
   * Supplies the ApiClientWrapper handed to the manager, separate from the logging level and
   * parameters that the manager also receives.
   */
  private final Provider<ApiClientWrapper> evmelixAuthorizationApiClientWrapperProvider;

  public NetworkingModule_ProvideOAuthRefreshTokenManagerFactory(NetworkingModule module,
      Provider<Context> contextProvider,
      Provider<AuthorizationSettings> authorizationSettingsProvider,
      Provider<OAuthRefreshTokenRepository<TokenEntity>> refreshTokenRepositoryProvider,
      Provider<Logger> loggerProvider,
      Provider<ApiClientWrapperBuilder.LoggingLevel> loggingLevelProvider,
      Provider<ApiClientWrapperParameters> apiClientWrapperParametersProvider,
      Provider<ApiClientWrapper> evmelixAuthorizationApiClientWrapperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authorizationSettingsProvider = authorizationSettingsProvider;
    this.refreshTokenRepositoryProvider = refreshTokenRepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.loggingLevelProvider = loggingLevelProvider;
    this.apiClientWrapperParametersProvider = apiClientWrapperParametersProvider;
    this.evmelixAuthorizationApiClientWrapperProvider = evmelixAuthorizationApiClientWrapperProvider;
  }

  @Override
  public OAuthRefreshTokenManager<TokenEntity> get() {
    // Java evaluates arguments left to right, so the Context provider is asked first and the
    // authorization client provider last; if any provider throws, the chain stops before the
    // module is called.
    return provideOAuthRefreshTokenManager(module, contextProvider.get(), authorizationSettingsProvider.get(), refreshTokenRepositoryProvider.get(), loggerProvider.get(), loggingLevelProvider.get(), apiClientWrapperParametersProvider.get(), evmelixAuthorizationApiClientWrapperProvider.get());
  }

  /**
   * Same as calling the constructor with the same eight arguments; no provider is touched here.
   */
  public static NetworkingModule_ProvideOAuthRefreshTokenManagerFactory create(
      NetworkingModule module, Provider<Context> contextProvider,
      Provider<AuthorizationSettings> authorizationSettingsProvider,
      Provider<OAuthRefreshTokenRepository<TokenEntity>> refreshTokenRepositoryProvider,
      Provider<Logger> loggerProvider,
      Provider<ApiClientWrapperBuilder.LoggingLevel> loggingLevelProvider,
      Provider<ApiClientWrapperParameters> apiClientWrapperParametersProvider,
      Provider<ApiClientWrapper> evmelixAuthorizationApiClientWrapperProvider) {
    return new NetworkingModule_ProvideOAuthRefreshTokenManagerFactory(module, contextProvider, authorizationSettingsProvider, refreshTokenRepositoryProvider, loggerProvider, loggingLevelProvider, apiClientWrapperParametersProvider, evmelixAuthorizationApiClientWrapperProvider);
  }

  public static OAuthRefreshTokenManager<TokenEntity> provideOAuthRefreshTokenManager(
      NetworkingModule instance, Context context, AuthorizationSettings authorizationSettings,
      OAuthRefreshTokenRepository<TokenEntity> refreshTokenRepository, Logger logger,
      ApiClientWrapperBuilder.LoggingLevel loggingLevel,
      ApiClientWrapperParameters apiClientWrapperParameters,
      ApiClientWrapper evmelixAuthorizationApiClientWrapper) {
    // Can be called directly with values already resolved; if the module returns null, this throws
    // NullPointerException instead of returning.
    return Preconditions.checkNotNullFromProvides(instance.provideOAuthRefreshTokenManager(context, authorizationSettings, refreshTokenRepository, logger, loggingLevel, apiClientWrapperParameters, evmelixAuthorizationApiClientWrapper));
  }
}
