/*
 * Produces the manual backup name String from a BackupModule and a provider of
 * PreferenceSettingsManager. get() resolves the settings manager, then delegates to the module, so
 * the name is computed on each call. The static method can be called directly with an existing
 * manager.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackupModule_ProvideManualBackupNameFactory implements Factory<String> {
  private final BackupModule module;

  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  public BackupModule_ProvideManualBackupNameFactory(BackupModule module,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    this.module = module;
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
  }

  @Override
  public String get() {
    // No value is cached, so a later call can return a different name if the settings it reads
    // have changed.
    return provideManualBackupName(module, preferenceSettingsManagerProvider.get());
  }

  public static BackupModule_ProvideManualBackupNameFactory create(BackupModule module,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    return new BackupModule_ProvideManualBackupNameFactory(module, preferenceSettingsManagerProvider);
  }

  public static String provideManualBackupName(BackupModule instance,
      PreferenceSettingsManager preferenceSettingsManager) {
    // A null name from the module fails here with a NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideManualBackupName(preferenceSettingsManager));
  }
}
