/*
 * Supplies CreateShareLinkGatewayFactory by resolving the ApiClientWrapper provider and delegating
 * construction to ShareLinkModule.provideCreateShareLinkGatewayFactory. The result is null-checked
 * before it is returned.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.api.bll.sharelink.create.CreateShareLinkGatewayFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareLinkModule_ProvideCreateShareLinkGatewayFactoryFactory implements Factory<CreateShareLinkGatewayFactory> {
  private final ShareLinkModule module;

  private final Provider<ApiClientWrapper> defaultApiClientWrapperProvider;

  public ShareLinkModule_ProvideCreateShareLinkGatewayFactoryFactory(ShareLinkModule module,
      Provider<ApiClientWrapper> defaultApiClientWrapperProvider) {
    this.module = module;
    this.defaultApiClientWrapperProvider = defaultApiClientWrapperProvider;
  }

  @Override
  public CreateShareLinkGatewayFactory get() {
    // Nothing is cached here. Because the module method uses new, repeated get calls produce
    // separate gateway factories, each holding the client current at that call.
    return provideCreateShareLinkGatewayFactory(module, defaultApiClientWrapperProvider.get());
  }

  public static ShareLinkModule_ProvideCreateShareLinkGatewayFactoryFactory create(
      ShareLinkModule module, Provider<ApiClientWrapper> defaultApiClientWrapperProvider) {
    return new ShareLinkModule_ProvideCreateShareLinkGatewayFactoryFactory(module, defaultApiClientWrapperProvider);
  }

  public static CreateShareLinkGatewayFactory provideCreateShareLinkGatewayFactory(
      ShareLinkModule instance, ApiClientWrapper defaultApiClientWrapper) {
    // checkNotNullFromProvides rejects a null result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCreateShareLinkGatewayFactory(defaultApiClientWrapper));
  }
}
