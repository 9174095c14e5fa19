/*
 * Supplies an ApiClientWrapper by resolving a logging level from its provider and passing it to
 * the networking module's license-client method. get() keeps no cached result, so each call asks
 * the provider and the module again.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapperBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the Gallero license client. Its only input is the logging level, and it takes
 * no token manager or authorization settings.
 */
public final class NetworkingModule_ProvideGalleroLicenseApiClientWrapperFactory implements Factory<ApiClientWrapper> {
  private final NetworkingModule module;

  private final Provider<ApiClientWrapperBuilder.LoggingLevel> loggingLevelProvider;

  public NetworkingModule_ProvideGalleroLicenseApiClientWrapperFactory(NetworkingModule module,
      Provider<ApiClientWrapperBuilder.LoggingLevel> loggingLevelProvider) {
    this.module = module;
    this.loggingLevelProvider = loggingLevelProvider;
  }

  @Override
  public ApiClientWrapper get() {
    // The logging level is resolved here at call time, not in the constructor, so a provider that
    // changes its answer is seen on every get().
    return provideGalleroLicenseApiClientWrapper(module, loggingLevelProvider.get());
  }

  public static NetworkingModule_ProvideGalleroLicenseApiClientWrapperFactory create(
      NetworkingModule module,
      Provider<ApiClientWrapperBuilder.LoggingLevel> loggingLevelProvider) {
    return new NetworkingModule_ProvideGalleroLicenseApiClientWrapperFactory(module, loggingLevelProvider);
  }

  public static ApiClientWrapper provideGalleroLicenseApiClientWrapper(NetworkingModule instance,
      ApiClientWrapperBuilder.LoggingLevel loggingLevel) {
    // A null from the module method becomes a NullPointerException here, so callers of get() never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideGalleroLicenseApiClientWrapper(loggingLevel));
  }
}
