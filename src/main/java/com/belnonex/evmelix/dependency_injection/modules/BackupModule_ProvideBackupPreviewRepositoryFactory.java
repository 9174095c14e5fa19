/*
 * Dagger factory that passes a BackupSdkModel from its provider to the module to get a
 * BackupPreviewRepository. The result is checked for null before return.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.syvera.general.backup_sdk_model.BackupSdkModel;
import com.syvera.general.cache.backup.preview.base.BackupPreviewRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackupModule_ProvideBackupPreviewRepositoryFactory implements Factory<BackupPreviewRepository> {
  private final BackupModule module;

  /**
   * Sole dependency; it is fetched on every get() and never stored.
   */
  private final Provider<BackupSdkModel> backupSdkModelProvider;

  public BackupModule_ProvideBackupPreviewRepositoryFactory(BackupModule module,
      Provider<BackupSdkModel> backupSdkModelProvider) {
    this.module = module;
    this.backupSdkModelProvider = backupSdkModelProvider;
  }

  @Override
  public BackupPreviewRepository get() {
    // Asks the module anew on every call; this class keeps no repository instance.
    return provideBackupPreviewRepository(module, backupSdkModelProvider.get());
  }

  public static BackupModule_ProvideBackupPreviewRepositoryFactory create(BackupModule module,
      Provider<BackupSdkModel> backupSdkModelProvider) {
    return new BackupModule_ProvideBackupPreviewRepositoryFactory(module, backupSdkModelProvider);
  }

  public static BackupPreviewRepository provideBackupPreviewRepository(BackupModule instance,
      BackupSdkModel backupSdkModel) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBackupPreviewRepository(backupSdkModel));
  }
}
