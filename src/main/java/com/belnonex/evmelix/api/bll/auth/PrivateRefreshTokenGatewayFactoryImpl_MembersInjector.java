/*
 * Fills the two injectable fields of PrivateRefreshTokenGatewayFactoryImpl. injectMembers takes
 * one value from each Provider and passes it to a static helper that writes the package-private
 * field directly, which is why this class sits in the same package. The static helpers can also be
 * called on their own with values obtained elsewhere.
 */
package com.belnonex.evmelix.api.bll.auth;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.oauth.OAuthPreferenceManager;
import com.belnonex.evmelix.dependency_injection.qualifiers.EvmeLixOAuth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivateRefreshTokenGatewayFactoryImpl_MembersInjector
implements MembersInjector<PrivateRefreshTokenGatewayFactoryImpl>{
  /**
   * Provider.get is called on every injection, so whether factories share a wrapper depends on how
   * the provider is bound.
   */
  private final Provider<ApiClientWrapper> evmelixApiClientWrapperProvider;

  private final Provider<OAuthPreferenceManager> oAuthPreferenceMangerProvider;

  public PrivateRefreshTokenGatewayFactoryImpl_MembersInjector(
      Provider<ApiClientWrapper> evmelixApiClientWrapperProvider,
      Provider<OAuthPreferenceManager> oAuthPreferenceMangerProvider) {
    this.evmelixApiClientWrapperProvider = evmelixApiClientWrapperProvider;
    this.oAuthPreferenceMangerProvider = oAuthPreferenceMangerProvider;
  }

  /**
   * Static counterpart of the constructor, taking the same arguments in the same order.
   */
  public static MembersInjector<PrivateRefreshTokenGatewayFactoryImpl> create(
      Provider<ApiClientWrapper> evmelixApiClientWrapperProvider,
      Provider<OAuthPreferenceManager> oAuthPreferenceMangerProvider) {
    return new PrivateRefreshTokenGatewayFactoryImpl_MembersInjector(
        evmelixApiClientWrapperProvider, oAuthPreferenceMangerProvider);
  }

  @Override
  public void injectMembers(PrivateRefreshTokenGatewayFactoryImpl instance) {
    injectEvmelixApiClientWrapper(instance, evmelixApiClientWrapperProvider.get());
    injectOAuthPreferenceManger(instance, oAuthPreferenceMangerProvider.get());
  }

  /**
   * Carries the EvmeLixOAuth qualifier so the wrapper bound under that qualifier is the one
   * supplied.
   */
  @EvmeLixOAuth
  public static void injectEvmelixApiClientWrapper(
      PrivateRefreshTokenGatewayFactoryImpl instance, ApiClientWrapper evmelixApiClientWrapper) {
    instance.evmelixApiClientWrapper = evmelixApiClientWrapper;
  }

  /**
   * Writes the preference manager without any qualifier, unlike the wrapper helper above.
   */
  public static void injectOAuthPreferenceManger(
      PrivateRefreshTokenGatewayFactoryImpl instance,
      OAuthPreferenceManager oAuthPreferenceManger) {
    instance.oAuthPreferenceManger = oAuthPreferenceManger;
  }
}
