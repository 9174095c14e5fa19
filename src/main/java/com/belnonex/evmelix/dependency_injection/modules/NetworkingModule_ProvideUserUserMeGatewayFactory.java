/*
 * Provides a UserMeGateway for User by passing an ApiClientWrapper to the networking module's
 * gateway method. The wrapper comes from a provider resolved on each get(), and the module is
 * called again every time.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.api.bll.user.UserMeGateway;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.api.dal.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkingModule_ProvideUserUserMeGatewayFactory implements Factory<UserMeGateway<User>> {
  private final NetworkingModule module;

  /**
   * The same ApiClientWrapper type that the license and private folder client factories produce.
   */
  private final Provider<ApiClientWrapper> defaultApiClientWrapperProvider;

  public NetworkingModule_ProvideUserUserMeGatewayFactory(NetworkingModule module,
      Provider<ApiClientWrapper> defaultApiClientWrapperProvider) {
    this.module = module;
    this.defaultApiClientWrapperProvider = defaultApiClientWrapperProvider;
  }

  @Override
  public UserMeGateway<User> get() {
    // The wrapper is resolved per call, so the gateway is rebuilt around whatever the provider
    // returns at that moment.
    return provideUserUserMeGateway(module, defaultApiClientWrapperProvider.get());
  }

  public static NetworkingModule_ProvideUserUserMeGatewayFactory create(NetworkingModule module,
      Provider<ApiClientWrapper> defaultApiClientWrapperProvider) {
    return new NetworkingModule_ProvideUserUserMeGatewayFactory(module, defaultApiClientWrapperProvider);
  }

  public static UserMeGateway<User> provideUserUserMeGateway(NetworkingModule instance,
      ApiClientWrapper defaultApiClientWrapper) {
    // A null gateway from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideUserUserMeGateway(defaultApiClientWrapper));
  }
}
