/*
 * Yields a RestoreBackupValidator by resolving a RestoreBackupValidatorFactory from a provider and
 * letting the BackupModule produce the validator from it. get() repeats this on every call. The
 * static helper accepts a factory the caller already holds.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.syvera.general.validators.restore_validator.RestoreBackupValidator;
import com.belnonex.evmelix.backup.general.validators.restore_validator.RestoreBackupValidatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackupModule_ProvideRestoreBackupValidatorFactory implements Factory<RestoreBackupValidator> {
  private final BackupModule module;

  private final Provider<RestoreBackupValidatorFactory> factoryProvider;

  public BackupModule_ProvideRestoreBackupValidatorFactory(BackupModule module,
      Provider<RestoreBackupValidatorFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public RestoreBackupValidator get() {
    // The validator factory is fetched before the module is invoked, so a failure inside the
    // provider surfaces here, before any validator is built.
    return provideRestoreBackupValidator(module, factoryProvider.get());
  }

  public static BackupModule_ProvideRestoreBackupValidatorFactory create(BackupModule module,
      Provider<RestoreBackupValidatorFactory> factoryProvider) {
    return new BackupModule_ProvideRestoreBackupValidatorFactory(module, factoryProvider);
  }

  public static RestoreBackupValidator provideRestoreBackupValidator(BackupModule instance,
      RestoreBackupValidatorFactory factory) {
    // A null validator from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRestoreBackupValidator(factory));
  }
}
