/*
 * Exposes BackupModule.provideAutoResumeLastActionModel as a Factory of AutoResumeLastActionModel.
 * It fetches an EvmelixAutoResumeLastActionModel from its provider and hands it through the module
 * method, which returns it unchanged under the interface type.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.syvera.general.AutoResumeLastActionModel;
import com.belnonex.evmelix.backup.EvmelixAutoResumeLastActionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackupModule_ProvideAutoResumeLastActionModelFactory implements Factory<AutoResumeLastActionModel> {
  private final BackupModule module;

  private final Provider<EvmelixAutoResumeLastActionModel> autoResumeLastActionModelProvider;

  public BackupModule_ProvideAutoResumeLastActionModelFactory(BackupModule module,
      Provider<EvmelixAutoResumeLastActionModel> autoResumeLastActionModelProvider) {
    this.module = module;
    this.autoResumeLastActionModelProvider = autoResumeLastActionModelProvider;
  }

  @Override
  public AutoResumeLastActionModel get() {
    return provideAutoResumeLastActionModel(module, autoResumeLastActionModelProvider.get());
  }

  public static BackupModule_ProvideAutoResumeLastActionModelFactory create(BackupModule module,
      Provider<EvmelixAutoResumeLastActionModel> autoResumeLastActionModelProvider) {
    return new BackupModule_ProvideAutoResumeLastActionModelFactory(module, autoResumeLastActionModelProvider);
  }

  /**
   * checkNotNullFromProvides turns a null from the module method into an exception, so callers of
   * this method never receive null.
   */
  public static AutoResumeLastActionModel provideAutoResumeLastActionModel(BackupModule instance,
      EvmelixAutoResumeLastActionModel autoResumeLastActionModel) {
    return Preconditions.checkNotNullFromProvides(instance.provideAutoResumeLastActionModel(autoResumeLastActionModel));
  }
}
