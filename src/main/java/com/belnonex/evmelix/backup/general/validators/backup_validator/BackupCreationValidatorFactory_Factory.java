/*
 * Assembles a BackupCreationValidatorFactory from five dependencies: account space, device space,
 * battery level, network state and a BackupCalculator. The first four are the interfaces that
 * AccountSpaceLoaderImpl, DeviceSpaceLoaderImpl, BatteryLevelProviderImpl and
 * NetworkConnectionManagerImpl implement. get calls every provider each time, in constructor
 * order, and hands the values to newInstance. Each call therefore makes a new validator factory
 * with freshly obtained dependencies.
 */
package com.belnonex.evmelix.backup.general.validators.backup_validator;

import com.syvera.general.AccountSpaceLoader;
import com.syvera.general.BatteryLevelProvider;
import com.syvera.general.DeviceSpaceLoader;
import com.syvera.general.NetworkConnectionManager;
import com.syvera.utils.BackupCalculator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackupCreationValidatorFactory_Factory implements Factory<BackupCreationValidatorFactory> {
  private final Provider<AccountSpaceLoader> accountSpaceLoaderProvider;

  private final Provider<DeviceSpaceLoader> deviceSpaceLoaderProvider;

  /**
   * Despite its name, this field is a Provider wrapping a BatteryLevelProvider; get unwraps it
   * before construction.
   */
  private final Provider<BatteryLevelProvider> batteryLevelProvider;

  private final Provider<NetworkConnectionManager> networkConnectionManagerProvider;

  private final Provider<BackupCalculator> backupCalculatorProvider;

  public BackupCreationValidatorFactory_Factory(
      Provider<AccountSpaceLoader> accountSpaceLoaderProvider,
      Provider<DeviceSpaceLoader> deviceSpaceLoaderProvider,
      Provider<BatteryLevelProvider> batteryLevelProvider,
      Provider<NetworkConnectionManager> networkConnectionManagerProvider,
      Provider<BackupCalculator> backupCalculatorProvider) {
    this.accountSpaceLoaderProvider = accountSpaceLoaderProvider;
    this.deviceSpaceLoaderProvider = deviceSpaceLoaderProvider;
    this.batteryLevelProvider = batteryLevelProvider;
    this.networkConnectionManagerProvider = networkConnectionManagerProvider;
    this.backupCalculatorProvider = backupCalculatorProvider;
  }

  @Override
  public BackupCreationValidatorFactory get() {
    // The providers are called left to right, so account space is obtained first and the
    // calculator last; because the five types differ, a wrong argument order fails to compile.
    return newInstance(accountSpaceLoaderProvider.get(), deviceSpaceLoaderProvider.get(), batteryLevelProvider.get(), networkConnectionManagerProvider.get(), backupCalculatorProvider.get());
  }

  public static BackupCreationValidatorFactory_Factory create(
      Provider<AccountSpaceLoader> accountSpaceLoaderProvider,
      Provider<DeviceSpaceLoader> deviceSpaceLoaderProvider,
      Provider<BatteryLevelProvider> batteryLevelProvider,
      Provider<NetworkConnectionManager> networkConnectionManagerProvider,
      Provider<BackupCalculator> backupCalculatorProvider) {
    return new BackupCreationValidatorFactory_Factory(accountSpaceLoaderProvider, deviceSpaceLoaderProvider, batteryLevelProvider, networkConnectionManagerProvider, backupCalculatorProvider);
  }

  public static BackupCreationValidatorFactory newInstance(
      AccountSpaceLoader accountSpaceLoader, DeviceSpaceLoader deviceSpaceLoader,
      BatteryLevelProvider batteryLevelProvider,
      NetworkConnectionManager networkConnectionManager, BackupCalculator backupCalculator) {
    // Builds directly from ready values, bypassing the providers.
    return new BackupCreationValidatorFactory(accountSpaceLoader, deviceSpaceLoader, batteryLevelProvider, networkConnectionManager, backupCalculator);
  }
}
