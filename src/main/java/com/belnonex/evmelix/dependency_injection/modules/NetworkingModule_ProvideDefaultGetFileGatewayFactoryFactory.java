/*
 * Hands out the default GetFileGatewayFactory by calling
 * NetworkingModule.provideDefaultGetFileGatewayFactory, which takes no inputs, so only the module
 * instance is stored. get() repeats that call each time and fails with NullPointerException on a
 * null result.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.api.bll.file.get.GetFileGatewayFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkingModule_ProvideDefaultGetFileGatewayFactoryFactory implements Factory<GetFileGatewayFactory> {
  private final NetworkingModule module;

  public NetworkingModule_ProvideDefaultGetFileGatewayFactoryFactory(NetworkingModule module) {
    this.module = module;
  }

  @Override
  public GetFileGatewayFactory get() {
    // Nothing is cached, so each call asks the module again.
    return provideDefaultGetFileGatewayFactory(module);
  }

  public static NetworkingModule_ProvideDefaultGetFileGatewayFactoryFactory create(
      NetworkingModule module) {
    return new NetworkingModule_ProvideDefaultGetFileGatewayFactoryFactory(module);
  }

  public static GetFileGatewayFactory provideDefaultGetFileGatewayFactory(NetworkingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultGetFileGatewayFactory());
  }
}
