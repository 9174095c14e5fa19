/*
 * Dagger factory that takes a BackupRemindCallbackImpl from its provider and hands it to the
 * module. The module returns it as the BackupRemindCallback interface. The value is checked for
 * null, so the interface binding never resolves to null.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.backup.backup_reminder.BackupRemindCallback;
import com.belnonex.evmelix.backup.backup_reminder.BackupRemindCallbackImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackupModule_ProvideBackupRemindCallbackFactory implements Factory<BackupRemindCallback> {
  private final BackupModule module;

  /**
   * Provider of the concrete Impl; depending on the Impl rather than the interface keeps this
   * binding from requesting itself.
   */
  private final Provider<BackupRemindCallbackImpl> backupRemindCallbackProvider;

  public BackupModule_ProvideBackupRemindCallbackFactory(BackupModule module,
      Provider<BackupRemindCallbackImpl> backupRemindCallbackProvider) {
    this.module = module;
    this.backupRemindCallbackProvider = backupRemindCallbackProvider;
  }

  @Override
  public BackupRemindCallback get() {
    // Fetches the Impl on every call and then delegates; nothing is cached here.
    return provideBackupRemindCallback(module, backupRemindCallbackProvider.get());
  }

  public static BackupModule_ProvideBackupRemindCallbackFactory create(BackupModule module,
      Provider<BackupRemindCallbackImpl> backupRemindCallbackProvider) {
    return new BackupModule_ProvideBackupRemindCallbackFactory(module, backupRemindCallbackProvider);
  }

  public static BackupRemindCallback provideBackupRemindCallback(BackupModule instance,
      BackupRemindCallbackImpl backupRemindCallback) {
    // Throws NullPointerException if the module returns null for the callback.
    return Preconditions.checkNotNullFromProvides(instance.provideBackupRemindCallback(backupRemindCallback));
  }
}
