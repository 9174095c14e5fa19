/*
 * Supplies EditShareLinkGatewayFactory by reading the ApiClientWrapper from its provider and
 * handing it to ShareLinkModule.provideEditShareLinkGatewayFactory. The static helper null-checks
 * the returned object.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.api.bll.sharelink.edit.EditShareLinkGatewayFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareLinkModule_ProvideEditShareLinkGatewayFactoryFactory implements Factory<EditShareLinkGatewayFactory> {
  private final ShareLinkModule module;

  private final Provider<ApiClientWrapper> defaultApiClientWrapperProvider;

  public ShareLinkModule_ProvideEditShareLinkGatewayFactoryFactory(ShareLinkModule module,
      Provider<ApiClientWrapper> defaultApiClientWrapperProvider) {
    this.module = module;
    this.defaultApiClientWrapperProvider = defaultApiClientWrapperProvider;
  }

  @Override
  public EditShareLinkGatewayFactory get() {
    // Since the module method calls new and this class stores no result, each get gives a separate
    // EditShareLinkGatewayFactory.
    return provideEditShareLinkGatewayFactory(module, defaultApiClientWrapperProvider.get());
  }

  public static ShareLinkModule_ProvideEditShareLinkGatewayFactoryFactory create(
      ShareLinkModule module, Provider<ApiClientWrapper> defaultApiClientWrapperProvider) {
    return new ShareLinkModule_ProvideEditShareLinkGatewayFactoryFactory(module, defaultApiClientWrapperProvider);
  }

  public static EditShareLinkGatewayFactory provideEditShareLinkGatewayFactory(
      ShareLinkModule instance, ApiClientWrapper defaultApiClientWrapper) {
    // If the module method returns null, NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(instance.provideEditShareLinkGatewayFactory(defaultApiClientWrapper));
  }
}
