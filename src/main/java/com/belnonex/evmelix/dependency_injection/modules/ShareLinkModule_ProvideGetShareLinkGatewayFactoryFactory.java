/*
 * Produces the GetShareLinkGatewayFactory by passing an ApiClientWrapper from its provider to
 * ShareLinkModule's provideGetShareLinkGatewayFactory. The constructor and create only store the
 * two references, and the wrapper is fetched at get time, once per call.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.api.bll.sharelink.read.GetShareLinkGatewayFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareLinkModule_ProvideGetShareLinkGatewayFactoryFactory implements Factory<GetShareLinkGatewayFactory> {
  private final ShareLinkModule module;

  private final Provider<ApiClientWrapper> defaultApiClientWrapperProvider;

  public ShareLinkModule_ProvideGetShareLinkGatewayFactoryFactory(ShareLinkModule module,
      Provider<ApiClientWrapper> defaultApiClientWrapperProvider) {
    this.module = module;
    this.defaultApiClientWrapperProvider = defaultApiClientWrapperProvider;
  }

  @Override
  public GetShareLinkGatewayFactory get() {
    return provideGetShareLinkGatewayFactory(module, defaultApiClientWrapperProvider.get());
  }

  public static ShareLinkModule_ProvideGetShareLinkGatewayFactoryFactory create(
      ShareLinkModule module,
      Provider<ApiClientWrapper> defaultApiClientWrapperProvider) {
    return new ShareLinkModule_ProvideGetShareLinkGatewayFactoryFactory(module, defaultApiClientWrapperProvider);
  }

  public static GetShareLinkGatewayFactory provideGetShareLinkGatewayFactory(ShareLinkModule instance,
      ApiClientWrapper defaultApiClientWrapper) {
    // The not-null check turns a null from the module into a NullPointerException, so injected
    // consumers can rely on a non-null gateway factory. Exceptions thrown by the module itself
    // pass through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideGetShareLinkGatewayFactory(defaultApiClientWrapper));
  }
}
