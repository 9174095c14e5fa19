/*
 * Sets the backup model field of a NavigationPanelBackupView through Dagger's members-injection
 * contract. The provider is kept and queried on each injectMembers call, so whether views share
 * one model depends on how the binding is scoped. The static setter writes the field directly,
 * which requires the field to be visible inside this package.
 */
package com.belnonex.evmelix.views.navigationpanel;

import com.syvera.general.backup_sdk_model.BackupSdkModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationPanelBackupView_MembersInjector
    implements MembersInjector<NavigationPanelBackupView> {
  private final Provider<BackupSdkModel> backupSdkModelProvider;

  public NavigationPanelBackupView_MembersInjector(
      Provider<BackupSdkModel> backupSdkModelProvider) {
    this.backupSdkModelProvider = backupSdkModelProvider;
  }

  public static MembersInjector<NavigationPanelBackupView> create(
      Provider<BackupSdkModel> backupSdkModelProvider) {
    return new NavigationPanelBackupView_MembersInjector(backupSdkModelProvider);
  }

  @Override
  public void injectMembers(NavigationPanelBackupView instance) {
    injectBackupSdkModel(instance, backupSdkModelProvider.get());
  }

  public static void injectBackupSdkModel(
      NavigationPanelBackupView instance, BackupSdkModel backupSdkModel) {
    instance.backupSdkModel = backupSdkModel;
  }
}
