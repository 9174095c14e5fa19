/*
 * Dagger factory that gets an AvailableBackupsRepository by passing a BackupSdkModel from its
 * provider to BackupModule.provideAvailableBackupsRepository. The result is checked for null
 * before it is returned.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.syvera.general.backup_sdk_model.BackupSdkModel;
import com.syvera.general.cache.available.backups.base.AvailableBackupsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackupModule_ProvideAvailableBackupsRepositoryFactory implements Factory<AvailableBackupsRepository> {
  private final BackupModule module;

  /**
   * The only dependency; it is resolved on every get(), never stored.
   */
  private final Provider<BackupSdkModel> backupSdkModelProvider;

  public BackupModule_ProvideAvailableBackupsRepositoryFactory(BackupModule module,
      Provider<BackupSdkModel> backupSdkModelProvider) {
    this.module = module;
    this.backupSdkModelProvider = backupSdkModelProvider;
  }

  @Override
  public AvailableBackupsRepository get() {
    // No caching here, so repeated get() calls ask the module again each time.
    return provideAvailableBackupsRepository(module, backupSdkModelProvider.get());
  }

  public static BackupModule_ProvideAvailableBackupsRepositoryFactory create(BackupModule module,
      Provider<BackupSdkModel> backupSdkModelProvider) {
    return new BackupModule_ProvideAvailableBackupsRepositoryFactory(module, backupSdkModelProvider);
  }

  public static AvailableBackupsRepository provideAvailableBackupsRepository(BackupModule instance,
      BackupSdkModel backupSdkModel) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAvailableBackupsRepository(backupSdkModel));
  }
}
