/*
 * Supplies an ApiClientWrapper for camera uploads by asking
 * NetworkingModule.provideCameraUploadApiClientWrapper for one. It feeds that method an
 * AuthorizationSettings, a LoggingLevel and an OAuthRefreshTokenManager<Token>, each pulled from
 * its own provider. Every get() pulls fresh values from the three providers and hands them to the
 * static provide method, which calls the module and rejects a null result. Nothing is cached here,
 * so every get() builds through the module again.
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

public final class NetworkingModule_ProvideCameraUploadApiClientWrapperFactory implements Factory<ApiClientWrapper> {
  private final NetworkingModule module;

  private final Provider<AuthorizationSettings> authorizationSettingsProvider;

  private final Provider<LoggingLevel> loggingLevelProvider;

  /**
   * Resolved only inside get(), so the manager is obtained each time a wrapper is requested rather
   * than when the factory is built.
   */
  private final Provider<OAuthRefreshTokenManager<Token>> evmelixRefreshTokenManagerDecoratorProvider;

  public NetworkingModule_ProvideCameraUploadApiClientWrapperFactory(NetworkingModule module,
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
    // Java evaluates the arguments left to right: settings, then logging level, then refresh-token
    // manager. If one provider throws, the later ones are never asked and the module is not
    // called.
    return provideCameraUploadApiClientWrapper(module, authorizationSettingsProvider.get(), loggingLevelProvider.get(), evmelixRefreshTokenManagerDecoratorProvider.get());
  }

  public static NetworkingModule_ProvideCameraUploadApiClientWrapperFactory create(NetworkingModule module,
      Provider<AuthorizationSettings> authorizationSettingsProvider,
      Provider<LoggingLevel> loggingLevelProvider,
      Provider<OAuthRefreshTokenManager<Token>> evmelixRefreshTokenManagerDecoratorProvider) {
    return new NetworkingModule_ProvideCameraUploadApiClientWrapperFactory(module, authorizationSettingsProvider, loggingLevelProvider, evmelixRefreshTokenManagerDecoratorProvider);
  }

  public static ApiClientWrapper provideCameraUploadApiClientWrapper(NetworkingModule instance,
      AuthorizationSettings authorizationSettings, LoggingLevel loggingLevel,
      OAuthRefreshTokenManager<Token> evmelixRefreshTokenManagerDecorator) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
    // consumer never receives a null wrapper from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideCameraUploadApiClientWrapper(authorizationSettings, loggingLevel, evmelixRefreshTokenManagerDecorator));
  }
}
