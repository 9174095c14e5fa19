/*
 * Dagger factory that gets a BackupCreationValidator from the module. It hands the module a
 * BackupCreationValidatorFactory taken from its provider. The static helper applies the same
 * non-null check when the module is called directly.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.syvera.general.validators.backup_validator.BackupCreationValidator;
import com.belnonex.evmelix.backup.general.validators.backup_validator.BackupCreationValidatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackupModule_ProvideBackupCreationValidatorFactory implements Factory<BackupCreationValidator> {
  private final BackupModule module;

  /**
   * Provider of the factory object the module uses to produce the validator.
   */
  private final Provider<BackupCreationValidatorFactory> factoryProvider;

  public BackupModule_ProvideBackupCreationValidatorFactory(BackupModule module,
      Provider<BackupCreationValidatorFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public BackupCreationValidator get() {
    // The factory is fetched from its provider on every call before the module runs, so no
    // validator is reused from here.
    return provideBackupCreationValidator(module, factoryProvider.get());
  }

  public static BackupModule_ProvideBackupCreationValidatorFactory create(BackupModule module,
      Provider<BackupCreationValidatorFactory> factoryProvider) {
    return new BackupModule_ProvideBackupCreationValidatorFactory(module, factoryProvider);
  }

  public static BackupCreationValidator provideBackupCreationValidator(BackupModule instance,
      BackupCreationValidatorFactory factory) {
    // Throws NullPointerException when the module yields null, so no dependent gets a missing
    // validator.
    return Preconditions.checkNotNullFromProvides(instance.provideBackupCreationValidator(factory));
  }
}
