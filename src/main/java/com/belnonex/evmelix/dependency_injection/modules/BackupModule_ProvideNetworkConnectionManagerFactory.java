/*
 * Exposes a NetworkConnectionManager binding whose concrete value is a
 * NetworkConnectionManagerImpl obtained from a provider. get() fetches the implementation and
 * passes it through the module's provideNetworkConnectionManager, which returns it as the
 * interface type. The static create and provide methods let wiring code build the factory or run
 * the provision without holding an instance.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.syvera.general.NetworkConnectionManager;
import com.belnonex.evmelix.backup.general.NetworkConnectionManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackupModule_ProvideNetworkConnectionManagerFactory implements Factory<NetworkConnectionManager> {
  private final BackupModule module;

  private final Provider<NetworkConnectionManagerImpl> networkConnectionManagerProvider;

  public BackupModule_ProvideNetworkConnectionManagerFactory(BackupModule module,
      Provider<NetworkConnectionManagerImpl> networkConnectionManagerProvider) {
    this.module = module;
    this.networkConnectionManagerProvider = networkConnectionManagerProvider;
  }

  @Override
  public NetworkConnectionManager get() {
    // The implementation is fetched from its provider on each call, and any reuse of one instance
    // depends on that provider.
    return provideNetworkConnectionManager(module, networkConnectionManagerProvider.get());
  }

  public static BackupModule_ProvideNetworkConnectionManagerFactory create(BackupModule module,
      Provider<NetworkConnectionManagerImpl> networkConnectionManagerProvider) {
    return new BackupModule_ProvideNetworkConnectionManagerFactory(module, networkConnectionManagerProvider);
  }

  public static NetworkConnectionManager provideNetworkConnectionManager(BackupModule instance,
      NetworkConnectionManagerImpl networkConnectionManager) {
    // The module method may pass the argument straight back, but a null result is still rejected
    // with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkConnectionManager(networkConnectionManager));
  }
}
