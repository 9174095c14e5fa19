/*
 * Dagger factory that passes a BackupDetailsModelFactory from its provider to the module. The
 * module returns the BackupDetailsModel, which is checked for null before return.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.syvera.backup_details.BackupDetailsModel;
import com.belnonex.evmelix.backup.backup_details.BackupDetailsModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackupModule_ProvideBackupDetailsModelFactory implements Factory<BackupDetailsModel> {
  private final BackupModule module;

  /**
   * Supplies the factory object the module uses to build the details model.
   */
  private final Provider<BackupDetailsModelFactory> factoryProvider;

  public BackupModule_ProvideBackupDetailsModelFactory(BackupModule module,
      Provider<BackupDetailsModelFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public BackupDetailsModel get() {
    // Fetches a factory from the provider on every call and delegates; nothing is stored.
    return provideBackupDetailsModel(module, factoryProvider.get());
  }

  public static BackupModule_ProvideBackupDetailsModelFactory create(BackupModule module,
      Provider<BackupDetailsModelFactory> factoryProvider) {
    return new BackupModule_ProvideBackupDetailsModelFactory(module, factoryProvider);
  }

  public static BackupDetailsModel provideBackupDetailsModel(BackupModule instance,
      BackupDetailsModelFactory factory) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBackupDetailsModel(factory));
  }
}
