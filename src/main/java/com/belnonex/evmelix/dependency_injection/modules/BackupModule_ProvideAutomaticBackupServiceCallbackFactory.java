/*
 * Exposes BackupModule.provideAutomaticBackupServiceCallback as a Factory of
 * AutomaticBackupServiceCallback. The implementation comes from the held provider, and the module
 * method returns it unchanged under the interface type.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.syvera.automatic_backup.tasks_service.AutomaticBackupServiceCallback;
import com.belnonex.evmelix.backup.automatic_backup.task_service.AutomaticBackupServiceCallbackImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackupModule_ProvideAutomaticBackupServiceCallbackFactory implements Factory<AutomaticBackupServiceCallback> {
  private final BackupModule module;

  /**
   * Source of the AutomaticBackupServiceCallbackImpl; it is queried once per get().
   */
  private final Provider<AutomaticBackupServiceCallbackImpl> automaticBackupServiceCallbackProvider;

  public BackupModule_ProvideAutomaticBackupServiceCallbackFactory(BackupModule module,
      Provider<AutomaticBackupServiceCallbackImpl> automaticBackupServiceCallbackProvider) {
    this.module = module;
    this.automaticBackupServiceCallbackProvider = automaticBackupServiceCallbackProvider;
  }

  /**
   * Keeps nothing between calls: every get() asks the provider again and passes the result through
   * the module.
   */
  @Override
  public AutomaticBackupServiceCallback get() {
    return provideAutomaticBackupServiceCallback(module, automaticBackupServiceCallbackProvider.get());
  }

  /**
   * Takes the same arguments as the constructor and only forwards them.
   */
  public static BackupModule_ProvideAutomaticBackupServiceCallbackFactory create(
      BackupModule module,
      Provider<AutomaticBackupServiceCallbackImpl> automaticBackupServiceCallbackProvider) {
    return new BackupModule_ProvideAutomaticBackupServiceCallbackFactory(module, automaticBackupServiceCallbackProvider);
  }

  /**
   * Static form usable without a factory object; checkNotNullFromProvides throws if the module
   * method returns null.
   */
  public static AutomaticBackupServiceCallback provideAutomaticBackupServiceCallback(
      BackupModule instance, AutomaticBackupServiceCallbackImpl automaticBackupServiceCallback) {
    return Preconditions.checkNotNullFromProvides(instance.provideAutomaticBackupServiceCallback(automaticBackupServiceCallback));
  }
}
