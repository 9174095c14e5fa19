/*
 * Takes the EvmelixBackupAndRestoreComponent from its provider and passes it to the module.
 * Whatever the module returns is the value of get(), after a non-null check. Callers that depend
 * on BackupAndRestoreComponent therefore receive what the module builds from the Evmelix
 * component, not the component by a direct binding.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.backup.di.BackupAndRestoreComponent;
import com.belnonex.evmelix.backup.di.EvmelixBackupAndRestoreComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that exposes the EvmelixBackupAndRestoreComponent under the
 * BackupAndRestoreComponent type, by way of BackupModule.
 */
public final class BackupModule_ProvideBackupAndRestoreComponentFactory implements Factory<BackupAndRestoreComponent> {
  private final BackupModule module;

  /**
   * Supplies the concrete component that the module receives as its argument.
   */
  private final Provider<EvmelixBackupAndRestoreComponent> backupAndRestoreComponentProvider;

  public BackupModule_ProvideBackupAndRestoreComponentFactory(BackupModule module,
      Provider<EvmelixBackupAndRestoreComponent> backupAndRestoreComponentProvider) {
    this.module = module;
    this.backupAndRestoreComponentProvider = backupAndRestoreComponentProvider;
  }

  @Override
  public BackupAndRestoreComponent get() {
    // Resolves the component anew on each call; this class keeps no reference to the returned
    // value.
    return provideBackupAndRestoreComponent(module, backupAndRestoreComponentProvider.get());
  }

  public static BackupModule_ProvideBackupAndRestoreComponentFactory create(BackupModule module,
      Provider<EvmelixBackupAndRestoreComponent> backupAndRestoreComponentProvider) {
    return new BackupModule_ProvideBackupAndRestoreComponentFactory(module, backupAndRestoreComponentProvider);
  }

  public static BackupAndRestoreComponent provideBackupAndRestoreComponent(BackupModule instance,
      EvmelixBackupAndRestoreComponent evmelixBackupAndRestoreComponent) {
    // Fails fast with NullPointerException if the module returns null for the component.
    return Preconditions.checkNotNullFromProvides(instance.provideBackupAndRestoreComponent(evmelixBackupAndRestoreComponent));
  }
}
