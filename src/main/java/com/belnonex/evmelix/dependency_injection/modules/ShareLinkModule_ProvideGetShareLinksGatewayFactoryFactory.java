/*
 * Wraps ShareLinkModule's provideGetShareLinksGatewayFactory so that it can be used as a Provider.
 * Each get takes the ApiClientWrapper from defaultApiClientWrapperProvider and forwards it to the
 * module. The static create does the same as the constructor, and the static provide method does
 * the same as get without the provider lookup.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.api.bll.sharelink.read.GetShareLinksGatewayFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareLinkModule_ProvideGetShareLinksGatewayFactoryFactory implements Factory<GetShareLinksGatewayFactory> {
  private final ShareLinkModule module;

  private final Provider<ApiClientWrapper> defaultApiClientWrapperProvider;

  public ShareLinkModule_ProvideGetShareLinksGatewayFactoryFactory(ShareLinkModule module,
      Provider<ApiClientWrapper> defaultApiClientWrapperProvider) {
    this.module = module;
    this.defaultApiClientWrapperProvider = defaultApiClientWrapperProvider;
  }

  @Override
  public GetShareLinksGatewayFactory get() {
    return provideGetShareLinksGatewayFactory(module, defaultApiClientWrapperProvider.get());
  }

  public static ShareLinkModule_ProvideGetShareLinksGatewayFactoryFactory create(
      ShareLinkModule module,
      Provider<ApiClientWrapper> defaultApiClientWrapperProvider) {
    return new ShareLinkModule_ProvideGetShareLinksGatewayFactoryFactory(module, defaultApiClientWrapperProvider);
  }

  public static GetShareLinksGatewayFactory provideGetShareLinksGatewayFactory(
      ShareLinkModule instance, ApiClientWrapper defaultApiClientWrapper) {
    // Only a null return is turned into a NullPointerException here. Any exception thrown inside
    // the module method propagates to the caller of get as it is.
    return Preconditions.checkNotNullFromProvides(instance.provideGetShareLinksGatewayFactory(defaultApiClientWrapper));
  }
}
