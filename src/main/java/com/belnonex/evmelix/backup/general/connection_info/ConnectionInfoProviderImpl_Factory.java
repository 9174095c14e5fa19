/*
 * Builds ConnectionInfoProviderImpl from a provider of RxConnectionInfo. get fetches a value from
 * the provider on each call and passes it to newInstance, which calls the constructor. create
 * wraps a provider in a new factory.
 */
package com.belnonex.evmelix.backup.general.connection_info;

import com.belnonex.evmelix.core.utils.RxConnectionInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectionInfoProviderImpl_Factory implements Factory<ConnectionInfoProviderImpl> {
  private final Provider<RxConnectionInfo> rxConnectionInfoProvider;

  public ConnectionInfoProviderImpl_Factory(Provider<RxConnectionInfo> rxConnectionInfoProvider) {
    this.rxConnectionInfoProvider = rxConnectionInfoProvider;
  }

  @Override
  public ConnectionInfoProviderImpl get() {
    // Each call makes a new ConnectionInfoProviderImpl around whatever the provider returns at
    // that moment.
    return newInstance(rxConnectionInfoProvider.get());
  }

  public static ConnectionInfoProviderImpl_Factory create(
      Provider<RxConnectionInfo> rxConnectionInfoProvider) {
    return new ConnectionInfoProviderImpl_Factory(rxConnectionInfoProvider);
  }

  public static ConnectionInfoProviderImpl newInstance(RxConnectionInfo rxConnectionInfo) {
    return new ConnectionInfoProviderImpl(rxConnectionInfo);
  }
}
