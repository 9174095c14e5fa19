/*
 * Creates the refresh-token manager for PrivateTokenEntity tokens by resolving a Context,
 * authorization settings, the private token repository, a logger and an authorization
 * ApiClientWrapper, then passing them to the networking module. Unlike the TokenEntity manager
 * factory, it takes no logging level and no client-wrapper parameters. Its output type,
 * OAuthRefreshTokenManager<PrivateTokenEntity>, matches the second input of the private
 * refresh-token decorator factory.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.oauth.OAuthRefreshTokenManager;
import com.belnonex.evmelix.api.oauth.OAuthRefreshTokenRepository;
import com.belnonex.evmelix.auth.AuthorizationSettings;
import com.belnonex.evmelix.core.api.dal.PrivateTokenEntity;
import com.belnonex.evmelix.core.logger.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkingModule_ProvidePrivateFolderRefreshTokenManagerFactory implements Factory<OAuthRefreshTokenManager<PrivateTokenEntity>> {
  private final NetworkingModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AuthorizationSettings> authorizationSettingsProvider;

  /**
   * The same repository type that the private token repository factory produces and the private
   * folder client factory also consumes.
   */
  private final Provider<OAuthRefreshTokenRepository<PrivateTokenEntity>> privateTokenRepositoryProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * The same ApiClientWrapper type and name as the one given to the TokenEntity manager factory.
   */
  private final Provider<ApiClientWrapper> evmelixAuthorizationApiClientWrapperProvider;

  public NetworkingModule_ProvidePrivateFolderRefreshTokenManagerFactory(NetworkingModule module,
      Provider<Context> contextProvider,
      Provider<AuthorizationSettings> authorizationSettingsProvider,
      Provider<OAuthRefreshTokenRepository<PrivateTokenEntity>> privateTokenRepositoryProvider,
      Provider<Logger> loggerProvider,
      Provider<ApiClientWrapper> evmelixAuthorizationApiClientWrapperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authorizationSettingsProvider = authorizationSettingsProvider;
    this.privateTokenRepositoryProvider = privateTokenRepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.evmelixAuthorizationApiClientWrapperProvider = evmelixAuthorizationApiClientWrapperProvider;
  }

  @Override
  public OAuthRefreshTokenManager<PrivateTokenEntity> get() {
    // On each call all five providers are resolved in argument order before the module method
    // runs, and no result is kept between calls.
    return providePrivateFolderRefreshTokenManager(module, contextProvider.get(), authorizationSettingsProvider.get(), privateTokenRepositoryProvider.get(), loggerProvider.get(), evmelixAuthorizationApiClientWrapperProvider.get());
  }

  public static NetworkingModule_ProvidePrivateFolderRefreshTokenManagerFactory create(
      NetworkingModule module, Provider<Context> contextProvider,
      Provider<AuthorizationSettings> authorizationSettingsProvider,
      Provider<OAuthRefreshTokenRepository<PrivateTokenEntity>> privateTokenRepositoryProvider,
      Provider<Logger> loggerProvider,
      Provider<ApiClientWrapper> evmelixAuthorizationApiClientWrapperProvider) {
    // Only stores the providers without resolving them, so building the factory does not touch any
    // dependency.
    return new NetworkingModule_ProvidePrivateFolderRefreshTokenManagerFactory(module, contextProvider, authorizationSettingsProvider, privateTokenRepositoryProvider, loggerProvider, evmelixAuthorizationApiClientWrapperProvider);
  }

  public static OAuthRefreshTokenManager<PrivateTokenEntity> providePrivateFolderRefreshTokenManager(
      NetworkingModule instance, Context context, AuthorizationSettings authorizationSettings,
      OAuthRefreshTokenRepository<PrivateTokenEntity> privateTokenRepository, Logger logger,
      ApiClientWrapper evmelixAuthorizationApiClientWrapper) {
    // A null result from the module becomes a NullPointerException rather than a null manager.
    return Preconditions.checkNotNullFromProvides(instance.providePrivateFolderRefreshTokenManager(context, authorizationSettings, privateTokenRepository, logger, evmelixAuthorizationApiClientWrapper));
  }
}
