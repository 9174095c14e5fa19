/*
 * Adapts AuthorizationModule.provideAccessTokenGatewayFactory to Dagger's Factory interface. It
 * keeps the module instance and one Provider per dependency. get() pulls a value from each
 * provider in turn and forwards them through the static method, which null-checks the result. The
 * static create and provide methods let callers build this factory, or make the gateway factory
 * directly, without going through get().
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.auth.ApiClientWrapperParameters;
import com.belnonex.evmelix.auth.AuthorizationSettings;
import com.belnonex.evmelix.core.api.dal.TokenEntity;
import com.belnonex.evmelix.core.login.interfaces.AccessTokenGatewayFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthorizationModule_ProvideAccessTokenGatewayFactoryFactory implements Factory<AccessTokenGatewayFactory<TokenEntity>> {
  private final AuthorizationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AuthorizationSettings> authorizationSettingsProvider;

  private final Provider<ApiClientWrapperParameters> apiClientWrapperParametersProvider;

  private final Provider<ApiClientWrapper> evmelixAuthorizationApiClientWrapperProvider;

  public AuthorizationModule_ProvideAccessTokenGatewayFactoryFactory(AuthorizationModule module,
      Provider<Context> contextProvider,
      Provider<AuthorizationSettings> authorizationSettingsProvider,
      Provider<ApiClientWrapperParameters> apiClientWrapperParametersProvider,
      Provider<ApiClientWrapper> evmelixAuthorizationApiClientWrapperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authorizationSettingsProvider = authorizationSettingsProvider;
    this.apiClientWrapperParametersProvider = apiClientWrapperParametersProvider;
    this.evmelixAuthorizationApiClientWrapperProvider = evmelixAuthorizationApiClientWrapperProvider;
  }

  @Override
  public AccessTokenGatewayFactory<TokenEntity> get() {
    return provideAccessTokenGatewayFactory(module, contextProvider.get(), authorizationSettingsProvider.get(), apiClientWrapperParametersProvider.get(), evmelixAuthorizationApiClientWrapperProvider.get());
  }

  public static AuthorizationModule_ProvideAccessTokenGatewayFactoryFactory create(AuthorizationModule module,
      Provider<Context> contextProvider,
      Provider<AuthorizationSettings> authorizationSettingsProvider,
      Provider<ApiClientWrapperParameters> apiClientWrapperParametersProvider,
      Provider<ApiClientWrapper> evmelixAuthorizationApiClientWrapperProvider) {
    return new AuthorizationModule_ProvideAccessTokenGatewayFactoryFactory(module, contextProvider, authorizationSettingsProvider, apiClientWrapperParametersProvider, evmelixAuthorizationApiClientWrapperProvider);
  }

  public static AccessTokenGatewayFactory<TokenEntity> provideAccessTokenGatewayFactory(AuthorizationModule instance,
      Context context, AuthorizationSettings authorizationSettings,
      ApiClientWrapperParameters parameters,
      ApiClientWrapper evmelixAuthorizationApiClientWrapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccessTokenGatewayFactory(context, authorizationSettings, parameters, evmelixAuthorizationApiClientWrapper));
  }
}
