/*
 * Dagger factory that supplies an AutomaticBackupToggle. It takes an AutomaticBackupScheduler and
 * an AutomaticBackupParamsRepository from their providers and passes both to
 * BackupModule.provideAutomaticBackupToggle. The instance get() and the static
 * provideAutomaticBackupToggle both end in that one module call, so both get the same null check.
 * Nothing is cached here, so each get() resolves both dependencies again and asks the module for a
 * new result.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.syvera.automatic_backup.AutomaticBackupToggle;
import com.syvera.automatic_backup.tasks_service.AutomaticBackupParamsRepository;
import com.syvera.automatic_backup.tasks_service.AutomaticBackupScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackupModule_ProvideAutomaticBackupToggleFactory implements Factory<AutomaticBackupToggle> {
  /**
   * Module that actually builds the toggle; get() only delegates to it.
   */
  private final BackupModule module;

  private final Provider<AutomaticBackupScheduler> automaticBackupSchedulerProvider;

  private final Provider<AutomaticBackupParamsRepository> automaticBackupParamsRepositoryProvider;

  public BackupModule_ProvideAutomaticBackupToggleFactory(BackupModule module,
      Provider<AutomaticBackupScheduler> automaticBackupSchedulerProvider,
      Provider<AutomaticBackupParamsRepository> automaticBackupParamsRepositoryProvider) {
    this.module = module;
    this.automaticBackupSchedulerProvider = automaticBackupSchedulerProvider;
    this.automaticBackupParamsRepositoryProvider = automaticBackupParamsRepositoryProvider;
  }

  @Override
  public AutomaticBackupToggle get() {
    // Java evaluates arguments left to right, so the scheduler is fetched before the params
    // repository, and both are fetched before the module method runs.
    return provideAutomaticBackupToggle(module, automaticBackupSchedulerProvider.get(), automaticBackupParamsRepositoryProvider.get());
  }

  public static BackupModule_ProvideAutomaticBackupToggleFactory create(BackupModule module,
      Provider<AutomaticBackupScheduler> automaticBackupSchedulerProvider,
      Provider<AutomaticBackupParamsRepository> automaticBackupParamsRepositoryProvider) {
    return new BackupModule_ProvideAutomaticBackupToggleFactory(module, automaticBackupSchedulerProvider, automaticBackupParamsRepositoryProvider);
  }

  public static AutomaticBackupToggle provideAutomaticBackupToggle(BackupModule instance,
      AutomaticBackupScheduler automaticBackupScheduler,
      AutomaticBackupParamsRepository automaticBackupParamsRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so no
    // caller ever receives a null toggle.
    return Preconditions.checkNotNullFromProvides(instance.provideAutomaticBackupToggle(automaticBackupScheduler, automaticBackupParamsRepository));
  }
}
