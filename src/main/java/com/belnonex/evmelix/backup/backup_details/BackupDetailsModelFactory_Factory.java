/*
 * Builds BackupDetailsModelFactory objects for Dagger from three providers: a restore validator, a
 * backup SDK model and a backup calculator. The static create method wraps the providers once.
 * Each later get() call asks every provider for a value and passes the three values to
 * newInstance, which calls the constructor.
 */
package com.belnonex.evmelix.backup.backup_details;

import com.syvera.general.backup_sdk_model.BackupSdkModel;
import com.syvera.general.validators.restore_validator.RestoreBackupValidator;
import com.syvera.utils.BackupCalculator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackupDetailsModelFactory_Factory implements Factory<BackupDetailsModelFactory> {
  private final Provider<RestoreBackupValidator> restoreBackupValidatorProvider;

  private final Provider<BackupSdkModel> backupSdkModelProvider;

  private final Provider<BackupCalculator> backupCalculatorProvider;

  public BackupDetailsModelFactory_Factory(
      Provider<RestoreBackupValidator> restoreBackupValidatorProvider,
      Provider<BackupSdkModel> backupSdkModelProvider,
      Provider<BackupCalculator> backupCalculatorProvider) {
    this.restoreBackupValidatorProvider = restoreBackupValidatorProvider;
    this.backupSdkModelProvider = backupSdkModelProvider;
    this.backupCalculatorProvider = backupCalculatorProvider;
  }

  @Override
  public BackupDetailsModelFactory get() {
    // Nothing is cached here, so each call yields a new BackupDetailsModelFactory. Whether the
    // three arguments are shared between calls depends on how their providers are scoped.
    return newInstance(
        restoreBackupValidatorProvider.get(),
        backupSdkModelProvider.get(),
        backupCalculatorProvider.get());
  }

  public static BackupDetailsModelFactory_Factory create(
      Provider<RestoreBackupValidator> restoreBackupValidatorProvider,
      Provider<BackupSdkModel> backupSdkModelProvider,
      Provider<BackupCalculator> backupCalculatorProvider) {
    return new BackupDetailsModelFactory_Factory(
        restoreBackupValidatorProvider, backupSdkModelProvider, backupCalculatorProvider);
  }

  /**
   * Lets callers that already hold the three values build the factory without going through the
   * providers.
   */
  public static BackupDetailsModelFactory newInstance(
      RestoreBackupValidator restoreBackupValidator, BackupSdkModel backupSdkModel,
      BackupCalculator backupCalculator) {
    return new BackupDetailsModelFactory(restoreBackupValidator, backupSdkModel, backupCalculator);
  }
}
