/*
 * Dagger members injector for BackupNotificationObserver. create wraps a provider, and
 * injectMembers takes a BackupSdkModel from that provider on every call and writes it into the
 * observer's injected field. The static inject method does the field assignment alone, so
 * component code can call it with a value it already holds.
 */
package com.belnonex.evmelix.utils.notifications;

import com.syvera.general.backup_sdk_model.BackupSdkModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BackupNotificationObserver_MembersInjector implements MembersInjector<BackupNotificationObserver> {
  private final Provider<BackupSdkModel> backupSdkModelProvider;

  public BackupNotificationObserver_MembersInjector(Provider<BackupSdkModel> backupSdkModelProvider) {
    this.backupSdkModelProvider = backupSdkModelProvider;
  }

  public static MembersInjector<BackupNotificationObserver> create(
      Provider<BackupSdkModel> backupSdkModelProvider) {
    return new BackupNotificationObserver_MembersInjector(backupSdkModelProvider);
  }

  @Override
  public void injectMembers(BackupNotificationObserver instance) {
    injectBackupSdkModel(instance, backupSdkModelProvider.get());
  }

  public static void injectBackupSdkModel(BackupNotificationObserver instance,
      BackupSdkModel backupSdkModel) {
    // A direct assignment works because the field is package-private and this class is in the same
    // package.
    instance.backupSdkModel = backupSdkModel;
  }
}
