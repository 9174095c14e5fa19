/*
 * Dagger factory for EvmelixDefaultBackupSettingsProvider. create wraps a provider of the app's
 * AutomaticBackupSettingsProvider, and each get() call unwraps it and builds a new settings
 * provider through newInstance. Because it sits in the same package, newInstance can call the
 * package-private constructor.
 */
package com.belnonex.evmelix.backup.backup_settings;

import com.belnonex.evmelix.views.backup.automatic_backup.AutomaticBackupSettingsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EvmelixDefaultBackupSettingsProvider_Factory
    implements Factory<EvmelixDefaultBackupSettingsProvider> {
  private final Provider<AutomaticBackupSettingsProvider> automaticBackupProvider;

  public EvmelixDefaultBackupSettingsProvider_Factory(
      Provider<AutomaticBackupSettingsProvider> automaticBackupProvider) {
    this.automaticBackupProvider = automaticBackupProvider;
  }

  @Override
  public EvmelixDefaultBackupSettingsProvider get() {
    // Each call reads the provider again, so the scoping of the delegate is decided by that
    // provider.
    return newInstance(automaticBackupProvider.get());
  }

  public static EvmelixDefaultBackupSettingsProvider_Factory create(
      Provider<AutomaticBackupSettingsProvider> automaticBackupProvider) {
    return new EvmelixDefaultBackupSettingsProvider_Factory(automaticBackupProvider);
  }

  public static EvmelixDefaultBackupSettingsProvider newInstance(
      AutomaticBackupSettingsProvider automaticBackupProvider) {
    return new EvmelixDefaultBackupSettingsProvider(automaticBackupProvider);
  }
}
