/*
 * Adapts AuthorizationModule.providePrivateTokenGatewayFactory to Dagger's Factory interface.
 * Unlike its access-token counterpart, it needs only the AuthorizationSettings and the OAuth
 * ApiClientWrapper. Both are fetched from their providers on each get() and passed to the module,
 * which builds a PrivateAccessTokenGatewayFactory.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.auth.AuthorizationSettings;
import com.belnonex.evmelix.core.login.interfaces.PrivateTokenGatewayFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthorizationModule_ProvidePrivateTokenGatewayFactoryFactory implements Factory<PrivateTokenGatewayFactory> {
  private final AuthorizationModule module;

  private final Provider<AuthorizationSettings> authorizationSettingsProvider;

  private final Provider<ApiClientWrapper> evmelixAuthorizationApiClientWrapperProvider;

  public AuthorizationModule_ProvidePrivateTokenGatewayFactoryFactory(AuthorizationModule module,
      Provider<AuthorizationSettings> authorizationSettingsProvider,
      Provider<ApiClientWrapper> evmelixAuthorizationApiClientWrapperProvider) {
    this.module = module;
    this.authorizationSettingsProvider = authorizationSettingsProvider;
    this.evmelixAuthorizationApiClientWrapperProvider = evmelixAuthorizationApiClientWrapperProvider;
  }

  @Override
  public PrivateTokenGatewayFactory get() {
    // The binding is unscoped, and nothing here caches the result, so each call yields a new
    // PrivateAccessTokenGatewayFactory.
    return providePrivateTokenGatewayFactory(module, authorizationSettingsProvider.get(), evmelixAuthorizationApiClientWrapperProvider.get());
  }

  public static AuthorizationModule_ProvidePrivateTokenGatewayFactoryFactory create(
      AuthorizationModule module,
      Provider<AuthorizationSettings> authorizationSettingsProvider,
      Provider<ApiClientWrapper> evmelixAuthorizationApiClientWrapperProvider) {
    return new AuthorizationModule_ProvidePrivateTokenGatewayFactoryFactory(module, authorizationSettingsProvider, evmelixAuthorizationApiClientWrapperProvider);
  }

  /**
   * Forwards both values in the module method's order and throws NullPointerException if the
   * module returns null instead of a factory.
   */
  public static PrivateTokenGatewayFactory providePrivateTokenGatewayFactory(
      AuthorizationModule instance, AuthorizationSettings authorizationSettings,
      ApiClientWrapper evmelixAuthorizationApiClientWrapper) {
    return Preconditions.checkNotNullFromProvides(instance.providePrivateTokenGatewayFactory(authorizationSettings, evmelixAuthorizationApiClientWrapper));
  }
}
