/*
 * Builds AutomaticBackupSettingsFactory values. It passes a String from its provider as the manual
 * backup folder name to BackupModule.provideAutomaticBackupSettingsFactory, which constructs an
 * EvmelixDefaultAutomaticeBackupSettingsFactory from it.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.syvera.automatic_backup.AutomaticBackupSettingsFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackupModule_ProvideAutomaticBackupSettingsFactoryFactory implements Factory<AutomaticBackupSettingsFactory> {
  private final BackupModule module;

  private final Provider<String> manualBackupNameProvider;

  public BackupModule_ProvideAutomaticBackupSettingsFactoryFactory(BackupModule module,
      Provider<String> manualBackupNameProvider) {
    this.module = module;
    this.manualBackupNameProvider = manualBackupNameProvider;
  }

  /**
   * Each get() asks the provider for the name again and builds a new settings factory from it.
   */
  @Override
  public AutomaticBackupSettingsFactory get() {
    return provideAutomaticBackupSettingsFactory(module, manualBackupNameProvider.get());
  }

  public static BackupModule_ProvideAutomaticBackupSettingsFactoryFactory create(
      BackupModule module, Provider<String> manualBackupNameProvider) {
    return new BackupModule_ProvideAutomaticBackupSettingsFactoryFactory(module, manualBackupNameProvider);
  }

  /**
   * Throws if the module method returns null instead of passing the null on.
   */
  public static AutomaticBackupSettingsFactory provideAutomaticBackupSettingsFactory(
      BackupModule instance, String manualBackupFolderName) {
    return Preconditions.checkNotNullFromProvides(instance.provideAutomaticBackupSettingsFactory(manualBackupFolderName));
  }
}
