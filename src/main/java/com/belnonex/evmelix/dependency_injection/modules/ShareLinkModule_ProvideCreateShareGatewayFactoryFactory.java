/*
 * Provides CreateShareGatewayFactory to the graph. get takes the ApiClientWrapper from the
 * provider given at construction and passes it to
 * ShareLinkModule.provideCreateShareGatewayFactory.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.api.bll.share.create_directory.CreateShareGatewayFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareLinkModule_ProvideCreateShareGatewayFactoryFactory implements Factory<CreateShareGatewayFactory> {
  private final ShareLinkModule module;

  private final Provider<ApiClientWrapper> defaultApiClientWrapperProvider;

  public ShareLinkModule_ProvideCreateShareGatewayFactoryFactory(ShareLinkModule module,
      Provider<ApiClientWrapper> defaultApiClientWrapperProvider) {
    this.module = module;
    this.defaultApiClientWrapperProvider = defaultApiClientWrapperProvider;
  }

  @Override
  public CreateShareGatewayFactory get() {
    // ShareLinkModule.provideCreateShareGatewayFactory constructs a new object and this class
    // keeps none, so each get returns a distinct CreateShareGatewayFactory.
    return provideCreateShareGatewayFactory(module, defaultApiClientWrapperProvider.get());
  }

  public static ShareLinkModule_ProvideCreateShareGatewayFactoryFactory create(
      ShareLinkModule module, Provider<ApiClientWrapper> defaultApiClientWrapperProvider) {
    return new ShareLinkModule_ProvideCreateShareGatewayFactoryFactory(module, defaultApiClientWrapperProvider);
  }

  public static CreateShareGatewayFactory provideCreateShareGatewayFactory(ShareLinkModule instance,
      ApiClientWrapper defaultApiClientWrapper) {
    // A null return from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCreateShareGatewayFactory(defaultApiClientWrapper));
  }
}
