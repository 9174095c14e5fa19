/*
 * Supplies the ApiClientWrapper made by
 * NetworkingModule.provideEvmelixAuthorizationApiClientWrapper from an AuthorizationSettings and a
 * LoggingLevel. Unlike the default, timeout, without-retry and camera-upload factories, it takes
 * no refresh-token manager as input. Each get() resolves both providers and delegates through the
 * static method.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapperBuilder.LoggingLevel;
import com.belnonex.evmelix.auth.AuthorizationSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkingModule_ProvideEvmelixAuthorizationApiClientWrapperFactory implements Factory<ApiClientWrapper> {
  private final NetworkingModule module;

  private final Provider<AuthorizationSettings> authorizationSettingsProvider;

  /**
   * Queried after the settings provider on every get(), with nothing cached between calls.
   */
  private final Provider<LoggingLevel> loggingLevelProvider;

  public NetworkingModule_ProvideEvmelixAuthorizationApiClientWrapperFactory(
      NetworkingModule module,
      Provider<AuthorizationSettings> authorizationSettingsProvider,
      Provider<LoggingLevel> loggingLevelProvider) {
    this.module = module;
    this.authorizationSettingsProvider = authorizationSettingsProvider;
    this.loggingLevelProvider = loggingLevelProvider;
  }

  @Override
  public ApiClientWrapper get() {
    return provideEvmelixAuthorizationApiClientWrapper(module, authorizationSettingsProvider.get(), loggingLevelProvider.get());
  }

  public static NetworkingModule_ProvideEvmelixAuthorizationApiClientWrapperFactory create(
      NetworkingModule module,
      Provider<AuthorizationSettings> authorizationSettingsProvider,
      Provider<LoggingLevel> loggingLevelProvider) {
    // Stores the providers without calling them, so no dependency is resolved until get().
    return new NetworkingModule_ProvideEvmelixAuthorizationApiClientWrapperFactory(module, authorizationSettingsProvider, loggingLevelProvider);
  }

  public static ApiClientWrapper provideEvmelixAuthorizationApiClientWrapper(
      NetworkingModule instance,
      AuthorizationSettings authorizationSettings,
      LoggingLevel loggingLevel) {
    // A null wrapper from the module is turned into a NullPointerException here, so consumers
    // never see null.
    return Preconditions.checkNotNullFromProvides(instance.provideEvmelixAuthorizationApiClientWrapper(authorizationSettings, loggingLevel));
  }
}
