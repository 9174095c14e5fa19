/*
 * Dagger factory for the ApiClientWrapperParameters binding in NetworkingModule. get() resolves
 * the logging level and passes it, with the module, to the static provide method, which calls the
 * module and throws on a null result.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapperBuilder;
import com.belnonex.evmelix.auth.ApiClientWrapperParameters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkingModule_ProvideApiClientWrapperParametersFactory implements Factory<ApiClientWrapperParameters> {
  private final NetworkingModule module;

  private final Provider<ApiClientWrapperBuilder.LoggingLevel> loggingLevelProvider;

  public NetworkingModule_ProvideApiClientWrapperParametersFactory(NetworkingModule module, Provider<ApiClientWrapperBuilder.LoggingLevel> loggingLevelProvider) {
    this.module = module;
    this.loggingLevelProvider = loggingLevelProvider;
  }

  @Override
  public ApiClientWrapperParameters get() {
    return provideApiClientWrapperParameters(module, loggingLevelProvider.get());
  }

  public static NetworkingModule_ProvideApiClientWrapperParametersFactory create(NetworkingModule module, Provider<ApiClientWrapperBuilder.LoggingLevel> loggingLevelProvider) {
    return new NetworkingModule_ProvideApiClientWrapperParametersFactory(module, loggingLevelProvider);
  }

  /**
   * checkNotNullFromProvides raises a NullPointerException if the module returns null, so a
   * missing value fails at provision time.
   */
  public static ApiClientWrapperParameters provideApiClientWrapperParameters(NetworkingModule instance, ApiClientWrapperBuilder.LoggingLevel loggingLevel) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiClientWrapperParameters(loggingLevel));
  }
}
