/*
 * Dagger factory that builds a RepeatBackupModelImpl from a single BackupSdkModel provider. get()
 * resolves the provider and passes its value to newInstance, creating a new model on each call;
 * create only stores the provider.
 */
package com.belnonex.evmelix.backup.action_handler.model;

import com.syvera.general.backup_sdk_model.BackupSdkModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepeatBackupModelImpl_Factory implements Factory<RepeatBackupModelImpl> {
  private final Provider<BackupSdkModel> backupSdkModelProvider;

  public RepeatBackupModelImpl_Factory(Provider<BackupSdkModel> backupSdkModelProvider) {
    this.backupSdkModelProvider = backupSdkModelProvider;
  }

  @Override
  public RepeatBackupModelImpl get() {
    // The provider is resolved on each get(), so any sharing of the SDK model depends on the
    // provider's scope.
    return newInstance(backupSdkModelProvider.get());
  }

  public static RepeatBackupModelImpl_Factory create(
      Provider<BackupSdkModel> backupSdkModelProvider) {
    return new RepeatBackupModelImpl_Factory(backupSdkModelProvider);
  }

  public static RepeatBackupModelImpl newInstance(BackupSdkModel backupSdkModel) {
    return new RepeatBackupModelImpl(backupSdkModel);
  }
}
