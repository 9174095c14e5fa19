/*
 * Binds the RepeatBackupModel interface to a RepeatBackupModelImpl supplied by a provider. get()
 * resolves the implementation and routes it through the BackupModule, so consumers see only the
 * interface. The static methods offer construction and direct provision without an existing
 * factory.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.backup.action_handler.model.RepeatBackupModel;
import com.belnonex.evmelix.backup.action_handler.model.RepeatBackupModelImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackupModule_ProvideRepeatBackupModelFactory implements Factory<RepeatBackupModel> {
  private final BackupModule module;

  private final Provider<RepeatBackupModelImpl> repeatBackupModelProvider;

  public BackupModule_ProvideRepeatBackupModelFactory(BackupModule module,
      Provider<RepeatBackupModelImpl> repeatBackupModelProvider) {
    this.module = module;
    this.repeatBackupModelProvider = repeatBackupModelProvider;
  }

  @Override
  public RepeatBackupModel get() {
    // Each call asks the provider again, and no instance is kept in this factory.
    return provideRepeatBackupModel(module, repeatBackupModelProvider.get());
  }

  public static BackupModule_ProvideRepeatBackupModelFactory create(BackupModule module,
      Provider<RepeatBackupModelImpl> repeatBackupModelProvider) {
    return new BackupModule_ProvideRepeatBackupModelFactory(module, repeatBackupModelProvider);
  }

  public static RepeatBackupModel provideRepeatBackupModel(BackupModule instance,
      RepeatBackupModelImpl repeatBackupModel) {
    // The module's result is null-checked, so a null model stops injection with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRepeatBackupModel(repeatBackupModel));
  }
}
