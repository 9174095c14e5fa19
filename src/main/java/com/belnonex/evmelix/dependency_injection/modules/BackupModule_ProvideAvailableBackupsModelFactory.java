/*
 * Dagger factory for AvailableBackupsModel. It fetches a BackupSdkModel and an
 * AvailableBackupsRepository and hands both to BackupModule.provideAvailableBackupsModel. Both
 * get() and the static helper pass through the same non-null check. The repository type is itself
 * provided elsewhere in this module, from a BackupSdkModel.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.syvera.available_backups.AvailableBackupsModel;
import com.syvera.general.backup_sdk_model.BackupSdkModel;
import com.syvera.general.cache.available.backups.base.AvailableBackupsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackupModule_ProvideAvailableBackupsModelFactory implements Factory<AvailableBackupsModel> {
  /**
   * Module whose provide method builds the model; the class itself holds no other state.
   */
  private final BackupModule module;

  private final Provider<BackupSdkModel> backupSdkModelProvider;

  private final Provider<AvailableBackupsRepository> availableBackupsRepositoryProvider;

  public BackupModule_ProvideAvailableBackupsModelFactory(BackupModule module,
      Provider<BackupSdkModel> backupSdkModelProvider,
      Provider<AvailableBackupsRepository> availableBackupsRepositoryProvider) {
    this.module = module;
    this.backupSdkModelProvider = backupSdkModelProvider;
    this.availableBackupsRepositoryProvider = availableBackupsRepositoryProvider;
  }

  @Override
  public AvailableBackupsModel get() {
    // Each call fetches fresh values from both providers, SDK model first, then repository, and
    // builds nothing itself.
    return provideAvailableBackupsModel(module, backupSdkModelProvider.get(), availableBackupsRepositoryProvider.get());
  }

  public static BackupModule_ProvideAvailableBackupsModelFactory create(BackupModule module,
      Provider<BackupSdkModel> backupSdkModelProvider,
      Provider<AvailableBackupsRepository> availableBackupsRepositoryProvider) {
    return new BackupModule_ProvideAvailableBackupsModelFactory(module, backupSdkModelProvider, availableBackupsRepositoryProvider);
  }

  public static AvailableBackupsModel provideAvailableBackupsModel(BackupModule instance,
      BackupSdkModel backupSdkModel, AvailableBackupsRepository availableBackupsRepository) {
    // A null result from the module becomes a NullPointerException here instead of flowing into
    // the object graph.
    return Preconditions.checkNotNullFromProvides(instance.provideAvailableBackupsModel(backupSdkModel, availableBackupsRepository));
  }
}
