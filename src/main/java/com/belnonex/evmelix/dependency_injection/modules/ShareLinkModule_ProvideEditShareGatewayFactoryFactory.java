/*
 * Provides EditShareGatewayFactory. get fetches the ApiClientWrapper from the stored provider and
 * passes it to ShareLinkModule.provideEditShareGatewayFactory, whose null-checked result is
 * returned.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.api.bll.share.edit.EditShareGatewayFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareLinkModule_ProvideEditShareGatewayFactoryFactory implements Factory<EditShareGatewayFactory> {
  private final ShareLinkModule module;

  private final Provider<ApiClientWrapper> defaultApiClientWrapperProvider;

  public ShareLinkModule_ProvideEditShareGatewayFactoryFactory(ShareLinkModule module,
      Provider<ApiClientWrapper> defaultApiClientWrapperProvider) {
    this.module = module;
    this.defaultApiClientWrapperProvider = defaultApiClientWrapperProvider;
  }

  @Override
  public EditShareGatewayFactory get() {
    // The module method constructs a new EditShareGatewayFactory every time, so repeated get calls
    // never share an instance through this class.
    return provideEditShareGatewayFactory(module, defaultApiClientWrapperProvider.get());
  }

  public static ShareLinkModule_ProvideEditShareGatewayFactoryFactory create(
      ShareLinkModule module, Provider<ApiClientWrapper> defaultApiClientWrapperProvider) {
    return new ShareLinkModule_ProvideEditShareGatewayFactoryFactory(module, defaultApiClientWrapperProvider);
  }

  public static EditShareGatewayFactory provideEditShareGatewayFactory(ShareLinkModule instance,
      ApiClientWrapper defaultApiClientWrapper) {
    // A null from the module method is turned into NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideEditShareGatewayFactory(defaultApiClientWrapper));
  }
}
