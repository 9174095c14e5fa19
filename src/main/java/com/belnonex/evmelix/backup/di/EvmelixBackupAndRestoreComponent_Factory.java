/*
 * Dagger factory that builds EvmelixBackupAndRestoreComponent from nine javax.inject.Provider
 * instances, one per constructor argument. The static create method wraps the providers in a
 * factory. get() pulls a current value from every provider and passes them in constructor order to
 * newInstance, which calls the package-private constructor, reachable because the factory sits in
 * the same package. Each get() call constructs a new component, so any sharing of the underlying
 * dependencies depends on how the providers themselves behave.
 */
package com.belnonex.evmelix.backup.di;

import android.content.Context;

import com.syvera.automatic_backup.AutomaticBackupToggle;
import com.syvera.backup_settings.BackupSettingsProvider;
import com.syvera.general.backup_sdk_model.BackupSdkModel;
import com.syvera.general.backup_sdk_model.BackupSdkModelQueue;
import com.syvera.general.device_uid_provider.DeviceUidProvider;
import com.syvera.general.validators.backup_validator.BackupCreationValidator;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.views.backup.automatic_backup.AutomaticBackupSettingsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EvmelixBackupAndRestoreComponent_Factory implements Factory<EvmelixBackupAndRestoreComponent> {
  /**
   * Providers are stored, not resolved, so no dependency is fetched until get() runs.
   */
  private final Provider<AutomaticBackupSettingsProvider> automaticBackupProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BackupSdkModel> backupSdkModelProvider;

  private final Provider<BackupSdkModelQueue> backupSdkModelQueueProvider;

  private final Provider<BackupSettingsProvider> backupSettingsProvider;

  private final Provider<BackupCreationValidator> backupCreationValidatorProvider;

  private final Provider<DeviceUidProvider> deviceUidProvider;

  private final Provider<AutomaticBackupToggle> automaticBackupToggleProvider;

  private final Provider<Logger> loggerProvider;

  public EvmelixBackupAndRestoreComponent_Factory(
      Provider<AutomaticBackupSettingsProvider> automaticBackupProvider,
      Provider<Context> contextProvider, Provider<BackupSdkModel> backupSdkModelProvider,
      Provider<BackupSdkModelQueue> backupSdkModelQueueProvider,
      Provider<BackupSettingsProvider> backupSettingsProvider,
      Provider<BackupCreationValidator> backupCreationValidatorProvider,
      Provider<DeviceUidProvider> deviceUidProvider,
      Provider<AutomaticBackupToggle> automaticBackupToggleProvider,
      Provider<Logger> loggerProvider) {
    this.automaticBackupProvider = automaticBackupProvider;
    this.contextProvider = contextProvider;
    this.backupSdkModelProvider = backupSdkModelProvider;
    this.backupSdkModelQueueProvider = backupSdkModelQueueProvider;
    this.backupSettingsProvider = backupSettingsProvider;
    this.backupCreationValidatorProvider = backupCreationValidatorProvider;
    this.deviceUidProvider = deviceUidProvider;
    this.automaticBackupToggleProvider = automaticBackupToggleProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public EvmelixBackupAndRestoreComponent get() {
    // Arguments follow the constructor's parameter order; since all nine types differ, a
    // reordering fails to compile rather than silently swapping values. Each call resolves every
    // provider again and returns a new component.
    return newInstance(automaticBackupProvider.get(), contextProvider.get(), backupSdkModelProvider.get(), backupSdkModelQueueProvider.get(), backupSettingsProvider.get(), backupCreationValidatorProvider.get(), deviceUidProvider.get(), automaticBackupToggleProvider.get(), loggerProvider.get());
  }

  /**
   * Static entry point that only stores the providers; no dependency is resolved until get() is
   * called.
   */
  public static EvmelixBackupAndRestoreComponent_Factory create(
      Provider<AutomaticBackupSettingsProvider> automaticBackupProvider,
      Provider<Context> contextProvider, Provider<BackupSdkModel> backupSdkModelProvider,
      Provider<BackupSdkModelQueue> backupSdkModelQueueProvider,
      Provider<BackupSettingsProvider> backupSettingsProvider,
      Provider<BackupCreationValidator> backupCreationValidatorProvider,
      Provider<DeviceUidProvider> deviceUidProvider,
      Provider<AutomaticBackupToggle> automaticBackupToggleProvider,
      Provider<Logger> loggerProvider) {
    return new EvmelixBackupAndRestoreComponent_Factory(automaticBackupProvider, contextProvider, backupSdkModelProvider, backupSdkModelQueueProvider, backupSettingsProvider, backupCreationValidatorProvider, deviceUidProvider, automaticBackupToggleProvider, loggerProvider);
  }

  /**
   * Builds a component directly from already-resolved values, bypassing the providers; get()
   * routes through here so both paths share a single constructor call.
   */
  public static EvmelixBackupAndRestoreComponent newInstance(
      AutomaticBackupSettingsProvider automaticBackupProvider, Context context,
      BackupSdkModel backupSdkModel, BackupSdkModelQueue backupSdkModelQueue,
      BackupSettingsProvider backupSettingsProvider,
      BackupCreationValidator backupCreationValidator, DeviceUidProvider deviceUidProvider,
      AutomaticBackupToggle automaticBackupToggle, Logger logger) {
    return new EvmelixBackupAndRestoreComponent(automaticBackupProvider, context, backupSdkModel, backupSdkModelQueue, backupSettingsProvider, backupCreationValidator, deviceUidProvider, automaticBackupToggle, logger);
  }
}
