/*
 * Combines the TokenEntity refresh-token manager and the PrivateTokenEntity one into a single
 * OAuthRefreshTokenManager<Token> by passing both to the networking module's decorator method.
 * get() resolves the TokenEntity manager first and the private one second, then calls the module.
 * The result type is the one the private folder client factory requests.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.api.oauth.OAuthRefreshTokenManager;
import com.belnonex.evmelix.api.oauth.refresh_token.Token;
import com.belnonex.evmelix.core.api.dal.PrivateTokenEntity;
import com.belnonex.evmelix.core.api.dal.TokenEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkingModule_ProvidePrivateRefreshTokenManagerDecoratorFactory implements Factory<OAuthRefreshTokenManager<Token>> {
  private final NetworkingModule module;

  /**
   * Supplies a manager of the type produced by the OAuth refresh-token manager factory.
   */
  private final Provider<OAuthRefreshTokenManager<TokenEntity>> refreshTokenManagerProvider;

  /**
   * Supplies a manager of the type produced by the private folder refresh-token manager factory.
   */
  private final Provider<OAuthRefreshTokenManager<PrivateTokenEntity>> privateRefreshTokenManagerProvider;

  public NetworkingModule_ProvidePrivateRefreshTokenManagerDecoratorFactory(
      NetworkingModule module,
      Provider<OAuthRefreshTokenManager<TokenEntity>> refreshTokenManagerProvider,
      Provider<OAuthRefreshTokenManager<PrivateTokenEntity>> privateRefreshTokenManagerProvider) {
    this.module = module;
    this.refreshTokenManagerProvider = refreshTokenManagerProvider;
    this.privateRefreshTokenManagerProvider = privateRefreshTokenManagerProvider;
  }

  @Override
  public OAuthRefreshTokenManager<Token> get() {
    // Both managers are resolved here, so every decorator built also calls both managers'
    // providers, on every call.
    return providePrivateRefreshTokenManagerDecorator(module, refreshTokenManagerProvider.get(), privateRefreshTokenManagerProvider.get());
  }

  public static NetworkingModule_ProvidePrivateRefreshTokenManagerDecoratorFactory create(
      NetworkingModule module,
      Provider<OAuthRefreshTokenManager<TokenEntity>> refreshTokenManagerProvider,
      Provider<OAuthRefreshTokenManager<PrivateTokenEntity>> privateRefreshTokenManagerProvider) {
    return new NetworkingModule_ProvidePrivateRefreshTokenManagerDecoratorFactory(module, refreshTokenManagerProvider, privateRefreshTokenManagerProvider);
  }

  public static OAuthRefreshTokenManager<Token> providePrivateRefreshTokenManagerDecorator(
      NetworkingModule instance,
      OAuthRefreshTokenManager<TokenEntity> refreshTokenManager,
      OAuthRefreshTokenManager<PrivateTokenEntity> privateRefreshTokenManager) {
    // A null from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePrivateRefreshTokenManagerDecorator(refreshTokenManager, privateRefreshTokenManager));
  }
}
