/*
 * Builds AutomaticBackupParamsRepository values. It takes a PreferenceSettingsManager from its
 * provider and passes it to BackupModule.provideAutomaticBackupParamsRepository, which wraps it in
 * a new AutomaticBackupParamsRepositoryImpl.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.syvera.automatic_backup.tasks_service.AutomaticBackupParamsRepository;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackupModule_ProvideAutomaticBackupParamsRepositoryFactory implements Factory<AutomaticBackupParamsRepository> {
  private final BackupModule module;

  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  public BackupModule_ProvideAutomaticBackupParamsRepositoryFactory(BackupModule module,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    this.module = module;
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
  }

  /**
   * Each get() yields a new repository, because the module method constructs one per call; sharing
   * a single instance therefore rests on whatever wraps this factory.
   */
  @Override
  public AutomaticBackupParamsRepository get() {
    return provideAutomaticBackupParamsRepository(module, preferenceSettingsManagerProvider.get());
  }

  /**
   * Takes the same arguments as the constructor and only forwards them.
   */
  public static BackupModule_ProvideAutomaticBackupParamsRepositoryFactory create(BackupModule module,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    return new BackupModule_ProvideAutomaticBackupParamsRepositoryFactory(module, preferenceSettingsManagerProvider);
  }

  /**
   * Throws instead of returning null if the module method yields null.
   */
  public static AutomaticBackupParamsRepository provideAutomaticBackupParamsRepository(
      BackupModule instance, PreferenceSettingsManager preferenceSettingsManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideAutomaticBackupParamsRepository(preferenceSettingsManager));
  }
}
