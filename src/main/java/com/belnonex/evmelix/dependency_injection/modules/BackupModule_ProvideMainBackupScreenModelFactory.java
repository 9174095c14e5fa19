/*
 * Supplies MainBackupScreenModel instances by pairing a BackupModule with a provider of
 * BackupAndRestoreComponent. Each get() pulls a component from that provider and passes it to the
 * module's provideMainBackupScreenModel. The static helper runs the same path for callers that
 * already hold a resolved component and need no factory object.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.backup.di.BackupAndRestoreComponent;
import com.belnonex.evmelix.backup.main.screen.MainBackupScreenModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackupModule_ProvideMainBackupScreenModelFactory implements Factory<MainBackupScreenModel> {
  private final BackupModule module;

  private final Provider<BackupAndRestoreComponent> backupAndRestoreComponentProvider;

  public BackupModule_ProvideMainBackupScreenModelFactory(BackupModule module,
      Provider<BackupAndRestoreComponent> backupAndRestoreComponentProvider) {
    this.module = module;
    this.backupAndRestoreComponentProvider = backupAndRestoreComponentProvider;
  }

  @Override
  public MainBackupScreenModel get() {
    // The component is requested on every call and nothing is stored here, so any reuse of the
    // model depends on how this factory is scoped by whoever wires it.
    return provideMainBackupScreenModel(module, backupAndRestoreComponentProvider.get());
  }

  public static BackupModule_ProvideMainBackupScreenModelFactory create(BackupModule module,
      Provider<BackupAndRestoreComponent> backupAndRestoreComponentProvider) {
    return new BackupModule_ProvideMainBackupScreenModelFactory(module, backupAndRestoreComponentProvider);
  }

  public static MainBackupScreenModel provideMainBackupScreenModel(BackupModule instance,
      BackupAndRestoreComponent backupAndRestoreComponent) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers never receive a null model.
    return Preconditions.checkNotNullFromProvides(instance.provideMainBackupScreenModel(backupAndRestoreComponent));
  }
}
