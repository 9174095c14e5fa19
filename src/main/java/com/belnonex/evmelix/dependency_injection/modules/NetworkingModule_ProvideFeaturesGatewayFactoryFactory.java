/*
 * Builds a FeaturesGatewayFactory by handing one ApiClientWrapper to
 * NetworkingModule.provideFeaturesGatewayFactory. Which ApiClientWrapper arrives depends on which
 * provider is passed to create() or the constructor. This class just forwards whatever that
 * provider yields.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.api.bll.features.FeaturesGatewayFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkingModule_ProvideFeaturesGatewayFactoryFactory implements Factory<FeaturesGatewayFactory> {
  private final NetworkingModule module;

  private final Provider<ApiClientWrapper> defaultApiClientWrapperProvider;

  public NetworkingModule_ProvideFeaturesGatewayFactoryFactory(NetworkingModule module,
      Provider<ApiClientWrapper> defaultApiClientWrapperProvider) {
    this.module = module;
    this.defaultApiClientWrapperProvider = defaultApiClientWrapperProvider;
  }

  @Override
  public FeaturesGatewayFactory get() {
    // The wrapper is pulled from its provider on each call, so every FeaturesGatewayFactory is
    // built with a freshly requested wrapper.
    return provideFeaturesGatewayFactory(module, defaultApiClientWrapperProvider.get());
  }

  public static NetworkingModule_ProvideFeaturesGatewayFactoryFactory create(
      NetworkingModule module, Provider<ApiClientWrapper> defaultApiClientWrapperProvider) {
    return new NetworkingModule_ProvideFeaturesGatewayFactoryFactory(module, defaultApiClientWrapperProvider);
  }

  public static FeaturesGatewayFactory provideFeaturesGatewayFactory(NetworkingModule instance,
      ApiClientWrapper defaultApiClientWrapper) {
    // Null results fail fast with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFeaturesGatewayFactory(defaultApiClientWrapper));
  }
}
