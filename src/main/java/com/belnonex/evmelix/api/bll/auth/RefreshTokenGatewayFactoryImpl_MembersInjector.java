/*
 * Fills the two injected fields of RefreshTokenGatewayFactoryImpl for Dagger from a pair of
 * providers. injectMembers asks each provider for a value on every call and passes it to a static
 * setter that writes the field directly, the client wrapper first and the preference manager
 * second.
 */
package com.belnonex.evmelix.api.bll.auth;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.oauth.OAuthPreferenceManager;
import com.belnonex.evmelix.dependency_injection.qualifiers.EvmeLixOAuth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefreshTokenGatewayFactoryImpl_MembersInjector implements MembersInjector<RefreshTokenGatewayFactoryImpl> {
  private final Provider<ApiClientWrapper> evmelixApiClientWrapperProvider;

  private final Provider<OAuthPreferenceManager> oAuthPreferenceMangerProvider;

  public RefreshTokenGatewayFactoryImpl_MembersInjector(
      Provider<ApiClientWrapper> evmelixApiClientWrapperProvider,
      Provider<OAuthPreferenceManager> oAuthPreferenceMangerProvider) {
    this.evmelixApiClientWrapperProvider = evmelixApiClientWrapperProvider;
    this.oAuthPreferenceMangerProvider = oAuthPreferenceMangerProvider;
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static MembersInjector<RefreshTokenGatewayFactoryImpl> create(
      Provider<ApiClientWrapper> evmelixApiClientWrapperProvider,
      Provider<OAuthPreferenceManager> oAuthPreferenceMangerProvider) {
    return new RefreshTokenGatewayFactoryImpl_MembersInjector(evmelixApiClientWrapperProvider, oAuthPreferenceMangerProvider);
  }

  @Override
  public void injectMembers(RefreshTokenGatewayFactoryImpl instance) {
    // The providers are queried again on each call, so whether instances are shared depends on how
    // each provider is scoped.
    injectEvmelixApiClientWrapper(instance, evmelixApiClientWrapperProvider.get());
    injectOAuthPreferenceManger(instance, oAuthPreferenceMangerProvider.get());
  }

  /**
   * The qualifier selects the EvmeLix OAuth wrapper rather than the default one.
   */
  @EvmeLixOAuth
  public static void injectEvmelixApiClientWrapper(RefreshTokenGatewayFactoryImpl instance,
      ApiClientWrapper evmelixApiClientWrapper) {
    instance.evmelixApiClientWrapper = evmelixApiClientWrapper;
  }

  /**
   * Assigns the field directly, which compiles only because the field is package-private and this
   * class shares its package.
   */
  public static void injectOAuthPreferenceManger(RefreshTokenGatewayFactoryImpl instance,
      OAuthPreferenceManager oAuthPreferenceManger) {
    instance.oAuthPreferenceManger = oAuthPreferenceManger;
  }
}
