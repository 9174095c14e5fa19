/*
 * Fills the five injected fields of a BackupAndRestoreService for Dagger. Each provider is asked
 * for one value per injectMembers call, and that value is written straight into the field of the
 * same type. The static inject methods let other code set a single field without going through a
 * provider.
 */
package com.belnonex.evmelix.backup;

import com.syvera.general.AutoResumeLastActionModel;
import com.syvera.general.backup_sdk_model.BackupSdkModel;
import com.belnonex.evmelix.core.notification.DisplayNotificationActionFactory;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BackupAndRestoreService_MembersInjector implements MembersInjector<BackupAndRestoreService> {
  /**
   * Providers are stored here and not resolved yet. get is called only when a service instance is
   * injected, so whether values are shared depends on each provider.
   */
  private final Provider<BackupSdkModel> backupSdkModelProvider;

  private final Provider<BackupSdkModelInitializer> backupSdkModelInitializerProvider;

  private final Provider<AutoResumeLastActionModel> autoResumeLastActionModelProvider;

  private final Provider<DisplayNotificationActionFactory> displayNotificationActionFactoryProvider;

  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  public BackupAndRestoreService_MembersInjector(
      Provider<BackupSdkModel> backupSdkModelProvider,
      Provider<BackupSdkModelInitializer> backupSdkModelInitializerProvider,
      Provider<AutoResumeLastActionModel> autoResumeLastActionModelProvider,
      Provider<DisplayNotificationActionFactory> displayNotificationActionFactoryProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    this.backupSdkModelProvider = backupSdkModelProvider;
    this.backupSdkModelInitializerProvider = backupSdkModelInitializerProvider;
    this.autoResumeLastActionModelProvider = autoResumeLastActionModelProvider;
    this.displayNotificationActionFactoryProvider = displayNotificationActionFactoryProvider;
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
  }

  /**
   * Static entry point equivalent to the constructor. It returns the injector through the
   * MembersInjector interface and makes a new one on each call.
   */
  public static MembersInjector<BackupAndRestoreService> create(
      Provider<BackupSdkModel> backupSdkModelProvider,
      Provider<BackupSdkModelInitializer> backupSdkModelInitializerProvider,
      Provider<AutoResumeLastActionModel> autoResumeLastActionModelProvider,
      Provider<DisplayNotificationActionFactory> displayNotificationActionFactoryProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    return new BackupAndRestoreService_MembersInjector(backupSdkModelProvider, backupSdkModelInitializerProvider, autoResumeLastActionModelProvider, displayNotificationActionFactoryProvider, preferenceSettingsManagerProvider);
  }

  @Override
  public void injectMembers(BackupAndRestoreService instance) {
    // Fields are set in declaration order. onCreate reads backupSdkModelInitializer,
    // autoResumeLastActionModel and preferenceSettingsManager, so all of them must be set before
    // it runs.
    injectBackupSdkModel(instance, backupSdkModelProvider.get());
    injectBackupSdkModelInitializer(instance, backupSdkModelInitializerProvider.get());
    injectAutoResumeLastActionModel(instance, autoResumeLastActionModelProvider.get());
    injectDisplayNotificationActionFactory(instance, displayNotificationActionFactoryProvider.get());
    injectPreferenceSettingsManager(instance, preferenceSettingsManagerProvider.get());
  }

  /**
   * Assigns the field directly, which compiles only because the field is package-private and this
   * class is in the same package.
   */
  public static void injectBackupSdkModel(BackupAndRestoreService instance,
      BackupSdkModel backupSdkModel) {
    instance.backupSdkModel = backupSdkModel;
  }

  public static void injectBackupSdkModelInitializer(BackupAndRestoreService instance,
      BackupSdkModelInitializer backupSdkModelInitializer) {
    instance.backupSdkModelInitializer = backupSdkModelInitializer;
  }

  public static void injectAutoResumeLastActionModel(BackupAndRestoreService instance,
      AutoResumeLastActionModel autoResumeLastActionModel) {
    instance.autoResumeLastActionModel = autoResumeLastActionModel;
  }

  public static void injectDisplayNotificationActionFactory(BackupAndRestoreService instance,
      DisplayNotificationActionFactory displayNotificationActionFactory) {
    instance.displayNotificationActionFactory = displayNotificationActionFactory;
  }

  public static void injectPreferenceSettingsManager(BackupAndRestoreService instance,
      PreferenceSettingsManager preferenceSettingsManager) {
    instance.preferenceSettingsManager = preferenceSettingsManager;
  }
}
