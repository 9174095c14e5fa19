/*
 * Supplies EvmeLixRemoteBackupAdapterFactory instances to the dependency graph. It holds one
 * Provider for each constructor argument and pulls every one of them when get() is called. The
 * static create() builds this factory from the eight providers. The static newInstance() is the
 * only place that calls the constructor, so get() and any direct caller pass arguments in the same
 * order. Both Availability providers share one type, so only their position tells the Wi-Fi source
 * from the internet source.
 */
package com.belnonex.evmelix.backup;

import android.content.Context;

import com.belnonex.evmelix.api.bll.encrypting.EncryptedDeleteGatewayFactory;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.loading.upload.BackgroundJobFactory;
import com.belnonex.evmelix.provider.EvmelixPathProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for EvmeLixRemoteBackupAdapterFactory. Each Provider is resolved anew on every
 * get(), so scoping is decided by the providers passed in, not here.
 */
public final class EvmeLixRemoteBackupAdapterFactory_Factory implements Factory<EvmeLixRemoteBackupAdapterFactory> {
  private final Provider<Context> contextProvider;

  /**
   * Holds the Wi-Fi availability source. It has the same type as the next field, so swapping the
   * two arguments would still compile and would inject the wrong check.
   */
  private final Provider<Availability> wifiAvailabilityProvider;

  private final Provider<Availability> internetAvailabilityProvider;

  private final Provider<EvmelixPathProvider> evmelixPathProvider;

  private final Provider<ApiClientWrapper> apiClientWrapperProvider;

  private final Provider<PidRepository> pidRepositoryProvider;

  private final Provider<BackgroundJobFactory> backgroundJobFactoryProvider;

  private final Provider<EncryptedDeleteGatewayFactory> encryptedDeleteGatewayFactoryProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved or built until get() runs.
   */
  public EvmeLixRemoteBackupAdapterFactory_Factory(Provider<Context> contextProvider,
      Provider<Availability> wifiAvailabilityProvider,
      Provider<Availability> internetAvailabilityProvider,
      Provider<EvmelixPathProvider> evmelixPathProvider,
      Provider<ApiClientWrapper> apiClientWrapperProvider,
      Provider<PidRepository> pidRepositoryProvider,
      Provider<BackgroundJobFactory> backgroundJobFactoryProvider,
      Provider<EncryptedDeleteGatewayFactory> encryptedDeleteGatewayFactoryProvider) {
    this.contextProvider = contextProvider;
    this.wifiAvailabilityProvider = wifiAvailabilityProvider;
    this.internetAvailabilityProvider = internetAvailabilityProvider;
    this.evmelixPathProvider = evmelixPathProvider;
    this.apiClientWrapperProvider = apiClientWrapperProvider;
    this.pidRepositoryProvider = pidRepositoryProvider;
    this.backgroundJobFactoryProvider = backgroundJobFactoryProvider;
    this.encryptedDeleteGatewayFactoryProvider = encryptedDeleteGatewayFactoryProvider;
  }

  @Override
  public EvmeLixRemoteBackupAdapterFactory get() {
    // Calls each provider in declared order and passes the results straight to newInstance. A
    // provider that throws stops the build before the constructor runs.
    return newInstance(contextProvider.get(), wifiAvailabilityProvider.get(), internetAvailabilityProvider.get(), evmelixPathProvider.get(), apiClientWrapperProvider.get(), pidRepositoryProvider.get(), backgroundJobFactoryProvider.get(), encryptedDeleteGatewayFactoryProvider.get());
  }

  /**
   * Does the same as the constructor and adds no caching, so each call returns a new factory
   * wrapping the given providers.
   */
  public static EvmeLixRemoteBackupAdapterFactory_Factory create(
      Provider<Context> contextProvider, Provider<Availability> wifiAvailabilityProvider,
      Provider<Availability> internetAvailabilityProvider,
      Provider<EvmelixPathProvider> evmelixPathProvider,
      Provider<ApiClientWrapper> apiClientWrapperProvider,
      Provider<PidRepository> pidRepositoryProvider,
      Provider<BackgroundJobFactory> backgroundJobFactoryProvider,
      Provider<EncryptedDeleteGatewayFactory> encryptedDeleteGatewayFactoryProvider) {
    return new EvmeLixRemoteBackupAdapterFactory_Factory(contextProvider, wifiAvailabilityProvider, internetAvailabilityProvider, evmelixPathProvider, apiClientWrapperProvider, pidRepositoryProvider, backgroundJobFactoryProvider, encryptedDeleteGatewayFactoryProvider);
  }

  /**
   * Builds the adapter factory from values that are already resolved, for callers that do not use
   * providers. The argument order must match the constructor, with the Wi-Fi Availability placed
   * before the internet one.
   */
  public static EvmeLixRemoteBackupAdapterFactory newInstance(Context context,
      Availability wifiAvailability, Availability internetAvailability,
      EvmelixPathProvider evmelixPathProvider, ApiClientWrapper apiClientWrapper,
      PidRepository pidRepository, BackgroundJobFactory backgroundJobFactory,
      EncryptedDeleteGatewayFactory encryptedDeleteGatewayFactory) {
    return new EvmeLixRemoteBackupAdapterFactory(context, wifiAvailability, internetAvailability, evmelixPathProvider, apiClientWrapper, pidRepository, backgroundJobFactory, encryptedDeleteGatewayFactory);
  }
}
