/*
 * Builds RestoreBackupValidatorFactory objects for the Dagger graph from three held providers:
 * network connection, battery level and device space. Each call to get() reads one value from
 * every provider and hands them to the constructor, and nothing is cached here, so each call
 * yields a new validator factory.
 */
package com.belnonex.evmelix.backup.general.validators.restore_validator;

import com.syvera.general.BatteryLevelProvider;
import com.syvera.general.DeviceSpaceLoader;
import com.syvera.general.NetworkConnectionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The field named batteryLevelProvider is a Provider of BatteryLevelProvider, so get() on it
 * returns the BatteryLevelProvider object itself, not a battery reading.
 */
public final class RestoreBackupValidatorFactory_Factory implements Factory<RestoreBackupValidatorFactory> {
  private final Provider<NetworkConnectionManager> networkConnectionManagerProvider;

  private final Provider<BatteryLevelProvider> batteryLevelProvider;

  private final Provider<DeviceSpaceLoader> deviceSpaceLoaderProvider;

  public RestoreBackupValidatorFactory_Factory(
      Provider<NetworkConnectionManager> networkConnectionManagerProvider,
      Provider<BatteryLevelProvider> batteryLevelProvider,
      Provider<DeviceSpaceLoader> deviceSpaceLoaderProvider) {
    this.networkConnectionManagerProvider = networkConnectionManagerProvider;
    this.batteryLevelProvider = batteryLevelProvider;
    this.deviceSpaceLoaderProvider = deviceSpaceLoaderProvider;
  }

  @Override
  public RestoreBackupValidatorFactory get() {
    // All three providers are called on every get(), in constructor order; if one throws, no
    // instance is built.
    return newInstance(
        networkConnectionManagerProvider.get(), batteryLevelProvider.get(), deviceSpaceLoaderProvider.get());
  }

  public static RestoreBackupValidatorFactory_Factory create(
      Provider<NetworkConnectionManager> networkConnectionManagerProvider,
      Provider<BatteryLevelProvider> batteryLevelProvider,
      Provider<DeviceSpaceLoader> deviceSpaceLoaderProvider) {
    return new RestoreBackupValidatorFactory_Factory(networkConnectionManagerProvider, batteryLevelProvider, deviceSpaceLoaderProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies skip the providers; arguments pass
   * straight through with no null checks.
   */
  public static RestoreBackupValidatorFactory newInstance(NetworkConnectionManager networkConnectionManager, BatteryLevelProvider batteryLevelProvider, DeviceSpaceLoader deviceSpaceLoader) {
    return new RestoreBackupValidatorFactory(networkConnectionManager, batteryLevelProvider, deviceSpaceLoader);
  }
}
