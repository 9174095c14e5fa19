/*
 * Supplies an OAuthRefreshTokenManager<Token>, the type that four ApiClientWrapper factories in
 * this package accept. NetworkingModule.provideEvmeLixRefreshTokenManagerDecorator makes it from
 * two other managers, one typed on TokenEntity and one on PrivateTokenEntity. get() resolves both
 * providers, passes the results to the module and rejects a null result.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.api.oauth.OAuthRefreshTokenManager;
import com.belnonex.evmelix.api.oauth.refresh_token.Token;
import com.belnonex.evmelix.core.api.dal.PrivateTokenEntity;
import com.belnonex.evmelix.core.api.dal.TokenEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkingModule_ProvideEvmeLixRefreshTokenManagerDecoratorFactory implements Factory<OAuthRefreshTokenManager<Token>> {
  private final NetworkingModule module;

  /**
   * Resolved before the private-token manager on each get(), since Java evaluates arguments left
   * to right.
   */
  private final Provider<OAuthRefreshTokenManager<TokenEntity>> refreshTokenManagerProvider;

  /**
   * Both managers are required; the module method receives them together in one call.
   */
  private final Provider<OAuthRefreshTokenManager<PrivateTokenEntity>> privateRefreshTokenManagerProvider;

  public NetworkingModule_ProvideEvmeLixRefreshTokenManagerDecoratorFactory(
      NetworkingModule module,
      Provider<OAuthRefreshTokenManager<TokenEntity>> refreshTokenManagerProvider,
      Provider<OAuthRefreshTokenManager<PrivateTokenEntity>> privateRefreshTokenManagerProvider) {
    this.module = module;
    this.refreshTokenManagerProvider = refreshTokenManagerProvider;
    this.privateRefreshTokenManagerProvider = privateRefreshTokenManagerProvider;
  }

  @Override
  public OAuthRefreshTokenManager<Token> get() {
    return provideEvmeLixRefreshTokenManagerDecorator(module, refreshTokenManagerProvider.get(), privateRefreshTokenManagerProvider.get());
  }

  public static NetworkingModule_ProvideEvmeLixRefreshTokenManagerDecoratorFactory create(
      NetworkingModule module,
      Provider<OAuthRefreshTokenManager<TokenEntity>> refreshTokenManagerProvider,
      Provider<OAuthRefreshTokenManager<PrivateTokenEntity>> privateRefreshTokenManagerProvider) {
    return new NetworkingModule_ProvideEvmeLixRefreshTokenManagerDecoratorFactory(module, refreshTokenManagerProvider, privateRefreshTokenManagerProvider);
  }

  public static OAuthRefreshTokenManager<Token> provideEvmeLixRefreshTokenManagerDecorator(
      NetworkingModule instance, OAuthRefreshTokenManager<TokenEntity> refreshTokenManager,
      OAuthRefreshTokenManager<PrivateTokenEntity> privateRefreshTokenManager) {
    // Non-null is enforced here: a null from the module surfaces as NullPointerException at
    // injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideEvmeLixRefreshTokenManagerDecorator(refreshTokenManager, privateRefreshTokenManager));
  }
}
