/*
 * Adapts AuthorizationModule.provideLoginTokenResolver to Dagger's Factory interface. It holds the
 * module and five providers: the Context, the access and private token gateway factories, and
 * refresh-token repositories for TokenEntity and PrivateTokenEntity. Each get() resolves all five
 * and hands them to the module, which builds a new LoginTokenResolverImpl, and the static method
 * rejects a null result. Because the binding is unscoped, every get() yields a separate resolver.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.api.oauth.OAuthRefreshTokenRepository;
import com.belnonex.evmelix.core.api.dal.PrivateTokenEntity;
import com.belnonex.evmelix.core.api.dal.TokenEntity;
import com.belnonex.evmelix.core.login.LoginTokenResolver;
import com.belnonex.evmelix.core.login.interfaces.AccessTokenGatewayFactory;
import com.belnonex.evmelix.core.login.interfaces.PrivateTokenGatewayFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthorizationModule_ProvideLoginTokenResolverFactory implements Factory<LoginTokenResolver> {
  private final AuthorizationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AccessTokenGatewayFactory<TokenEntity>> accessTokenGatewayFactoryProvider;

  private final Provider<PrivateTokenGatewayFactory> privateTokenGatewayFactoryProvider;

  /**
   * This provider and the next have the same raw type and differ only by entity type. The generics
   * keep the TokenEntity and PrivateTokenEntity repositories from being swapped between the two
   * fields.
   */
  private final Provider<OAuthRefreshTokenRepository<TokenEntity>> refreshTokenRepositoryProvider;

  private final Provider<OAuthRefreshTokenRepository<PrivateTokenEntity>> privateTokenEntityRepositoryProvider;

  /**
   * Argument order must match the fields: context, access gateway factory, private gateway
   * factory, token repository, private token repository.
   */
  public AuthorizationModule_ProvideLoginTokenResolverFactory(AuthorizationModule module,
      Provider<Context> contextProvider,
      Provider<AccessTokenGatewayFactory<TokenEntity>> accessTokenGatewayFactoryProvider,
      Provider<PrivateTokenGatewayFactory> privateTokenGatewayFactoryProvider,
      Provider<OAuthRefreshTokenRepository<TokenEntity>> refreshTokenRepositoryProvider,
      Provider<OAuthRefreshTokenRepository<PrivateTokenEntity>> privateTokenEntityRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accessTokenGatewayFactoryProvider = accessTokenGatewayFactoryProvider;
    this.privateTokenGatewayFactoryProvider = privateTokenGatewayFactoryProvider;
    this.refreshTokenRepositoryProvider = refreshTokenRepositoryProvider;
    this.privateTokenEntityRepositoryProvider = privateTokenEntityRepositoryProvider;
  }

  @Override
  public LoginTokenResolver get() {
    // Providers are resolved left to right before the module runs, so an exception from any
    // dependency stops the call before a resolver is made.
    return provideLoginTokenResolver(module, contextProvider.get(), accessTokenGatewayFactoryProvider.get(), privateTokenGatewayFactoryProvider.get(), refreshTokenRepositoryProvider.get(), privateTokenEntityRepositoryProvider.get());
  }

  public static AuthorizationModule_ProvideLoginTokenResolverFactory create(AuthorizationModule module,
      Provider<Context> contextProvider,
      Provider<AccessTokenGatewayFactory<TokenEntity>> accessTokenGatewayFactoryProvider,
      Provider<PrivateTokenGatewayFactory> privateTokenGatewayFactoryProvider,
      Provider<OAuthRefreshTokenRepository<TokenEntity>> refreshTokenRepositoryProvider,
      Provider<OAuthRefreshTokenRepository<PrivateTokenEntity>> privateTokenEntityRepositoryProvider) {
    return new AuthorizationModule_ProvideLoginTokenResolverFactory(module, contextProvider, accessTokenGatewayFactoryProvider, privateTokenGatewayFactoryProvider, refreshTokenRepositoryProvider, privateTokenEntityRepositoryProvider);
  }

  /**
   * Passes the arguments straight through in the module method's order and throws
   * NullPointerException if the module returns null.
   */
  public static LoginTokenResolver provideLoginTokenResolver(AuthorizationModule instance,
      Context context,
      AccessTokenGatewayFactory<TokenEntity> accessTokenGatewayFactory,
      PrivateTokenGatewayFactory privateTokenGatewayFactory,
      OAuthRefreshTokenRepository<TokenEntity> oAuthRefreshTokenRepository,
      OAuthRefreshTokenRepository<PrivateTokenEntity> privateTokenEntityOAuthRefreshTokenRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginTokenResolver(context, accessTokenGatewayFactory, privateTokenGatewayFactory, oAuthRefreshTokenRepository, privateTokenEntityOAuthRefreshTokenRepository));
  }
}
