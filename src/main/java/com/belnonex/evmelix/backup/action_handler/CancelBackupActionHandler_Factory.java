/*
 * Dagger factory for CancelBackupActionHandler. It keeps a provider for the service binder and one
 * for the auto-resume model, and get() resolves both and passes them to newInstance, which calls
 * the package-private constructor.
 */
package com.belnonex.evmelix.backup.action_handler;

import com.syvera.general.AutoResumeLastActionModel;
import com.belnonex.evmelix.backup.BackupServiceBinder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelBackupActionHandler_Factory implements Factory<CancelBackupActionHandler> {
  private final Provider<BackupServiceBinder> backupServiceBinderProvider;

  private final Provider<AutoResumeLastActionModel> autoResumeLastActionModelProvider;

  public CancelBackupActionHandler_Factory(
      Provider<BackupServiceBinder> backupServiceBinderProvider,
      Provider<AutoResumeLastActionModel> autoResumeLastActionModelProvider) {
    this.backupServiceBinderProvider = backupServiceBinderProvider;
    this.autoResumeLastActionModelProvider = autoResumeLastActionModelProvider;
  }

  @Override
  public CancelBackupActionHandler get() {
    // Each call yields a new handler; the providers are queried binder first, model second,
    // matching the constructor.
    return newInstance(backupServiceBinderProvider.get(), autoResumeLastActionModelProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public static CancelBackupActionHandler_Factory create(
      Provider<BackupServiceBinder> backupServiceBinderProvider,
      Provider<AutoResumeLastActionModel> autoResumeLastActionModelProvider) {
    return new CancelBackupActionHandler_Factory(backupServiceBinderProvider, autoResumeLastActionModelProvider);
  }

  /**
   * Static entry for building the handler from already resolved dependencies, skipping the
   * providers.
   */
  public static CancelBackupActionHandler newInstance(BackupServiceBinder backupServiceBinder,
      AutoResumeLastActionModel autoResumeLastActionModel) {
    return new CancelBackupActionHandler(backupServiceBinder, autoResumeLastActionModel);
  }
}
