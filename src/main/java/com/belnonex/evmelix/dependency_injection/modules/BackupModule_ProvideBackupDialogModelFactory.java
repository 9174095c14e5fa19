/*
 * Dagger factory for BackupDialog.Model. It calls the module's no-argument provide method and
 * checks the result for null.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.views.backup.launch_dialog.BackupDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BackupModule_ProvideBackupDialogModelFactory implements Factory<BackupDialog.Model> {
  private final BackupModule module;

  public BackupModule_ProvideBackupDialogModelFactory(BackupModule module) {
    this.module = module;
  }

  @Override
  public BackupDialog.Model get() {
    // No dependencies to resolve; each call asks the module directly.
    return provideBackupDialogModel(module);
  }

  public static BackupModule_ProvideBackupDialogModelFactory create(BackupModule module) {
    return new BackupModule_ProvideBackupDialogModelFactory(module);
  }

  public static BackupDialog.Model provideBackupDialogModel(BackupModule instance) {
    // Throws NullPointerException when the module returns null for the dialog model.
    return Preconditions.checkNotNullFromProvides(instance.provideBackupDialogModel());
  }
}
