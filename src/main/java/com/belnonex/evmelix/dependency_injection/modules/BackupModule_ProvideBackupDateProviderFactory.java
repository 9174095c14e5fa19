/*
 * Dagger factory for BackupDateProvider. It takes a PreferenceSettingsManager from its provider
 * and passes it to BackupModule.provideBackupDateProvider. Both the instance path and the static
 * path check the result for null.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.backup.backup_reminder.BackupDateProvider;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackupModule_ProvideBackupDateProviderFactory implements Factory<BackupDateProvider> {
  private final BackupModule module;

  /**
   * Only input to the date provider's construction; it is resolved on each get().
   */
  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  public BackupModule_ProvideBackupDateProviderFactory(BackupModule module,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    this.module = module;
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
  }

  @Override
  public BackupDateProvider get() {
    // Fetches the settings manager first, then delegates, and caches neither the settings manager
    // nor the result.
    return provideBackupDateProvider(module, preferenceSettingsManagerProvider.get());
  }

  public static BackupModule_ProvideBackupDateProviderFactory create(BackupModule module,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    return new BackupModule_ProvideBackupDateProviderFactory(module, preferenceSettingsManagerProvider);
  }

  public static BackupDateProvider provideBackupDateProvider(BackupModule instance,
      PreferenceSettingsManager preferenceSettingsManager) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException at
    // injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideBackupDateProvider(preferenceSettingsManager));
  }
}
