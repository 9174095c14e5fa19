/*
 * Builds GetSharesGatewayFactory instances through ShareLinkModule, feeding it the
 * ApiClientWrapper resolved from the injected provider. Nothing is resolved when the object is
 * made. Each get performs one provider lookup and one module call, and the result is null-checked
 * before it is returned.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.api.bll.share.read.GetSharesGatewayFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareLinkModule_ProvideGetSharesGatewayFactoryFactory implements Factory<GetSharesGatewayFactory> {
  private final ShareLinkModule module;

  private final Provider<ApiClientWrapper> defaultApiClientWrapperProvider;

  /**
   * Neither argument is validated, so a null module or provider shows up only as a
   * NullPointerException on the first get.
   */
  public ShareLinkModule_ProvideGetSharesGatewayFactoryFactory(ShareLinkModule module,
      Provider<ApiClientWrapper> defaultApiClientWrapperProvider) {
    this.module = module;
    this.defaultApiClientWrapperProvider = defaultApiClientWrapperProvider;
  }

  @Override
  public GetSharesGatewayFactory get() {
    return provideGetSharesGatewayFactory(module, defaultApiClientWrapperProvider.get());
  }

  public static ShareLinkModule_ProvideGetSharesGatewayFactoryFactory create(
      ShareLinkModule module,
      Provider<ApiClientWrapper> defaultApiClientWrapperProvider) {
    return new ShareLinkModule_ProvideGetSharesGatewayFactoryFactory(module, defaultApiClientWrapperProvider);
  }

  public static GetSharesGatewayFactory provideGetSharesGatewayFactory(ShareLinkModule instance,
      ApiClientWrapper defaultApiClientWrapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetSharesGatewayFactory(defaultApiClientWrapper));
  }
}
