/*
 * Hands out the GetShareGatewayFactory that ShareLinkModule builds around an ApiClientWrapper. A
 * get call first resolves the wrapper from its provider, then passes it with the module to the
 * static provideGetShareGatewayFactory, which delegates to the module and refuses a null result.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.api.bll.share.read.GetShareGatewayFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareLinkModule_ProvideGetShareGatewayFactoryFactory implements Factory<GetShareGatewayFactory> {
  private final ShareLinkModule module;

  private final Provider<ApiClientWrapper> defaultApiClientWrapperProvider;

  public ShareLinkModule_ProvideGetShareGatewayFactoryFactory(ShareLinkModule module,
      Provider<ApiClientWrapper> defaultApiClientWrapperProvider) {
    this.module = module;
    this.defaultApiClientWrapperProvider = defaultApiClientWrapperProvider;
  }

  @Override
  public GetShareGatewayFactory get() {
    // The wrapper is looked up on each call rather than kept, so this class holds no wrapper of
    // its own. Whether repeated calls share one wrapper is up to that provider's binding.
    return provideGetShareGatewayFactory(module, defaultApiClientWrapperProvider.get());
  }

  public static ShareLinkModule_ProvideGetShareGatewayFactoryFactory create(ShareLinkModule module,
      Provider<ApiClientWrapper> defaultApiClientWrapperProvider) {
    return new ShareLinkModule_ProvideGetShareGatewayFactoryFactory(module, defaultApiClientWrapperProvider);
  }

  public static GetShareGatewayFactory provideGetShareGatewayFactory(ShareLinkModule instance,
      ApiClientWrapper defaultApiClientWrapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetShareGatewayFactory(defaultApiClientWrapper));
  }
}
