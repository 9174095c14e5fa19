/*
 * Dagger factory for BackupCalculator. It calls BackupModule.provideBackupCalculator with no
 * arguments and checks the result for null.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.syvera.utils.BackupCalculator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BackupModule_ProvideBackupCalculatorFactory implements Factory<BackupCalculator> {
  private final BackupModule module;

  public BackupModule_ProvideBackupCalculatorFactory(BackupModule module) {
    this.module = module;
  }

  @Override
  public BackupCalculator get() {
    // Asks the module anew on every call; no instance is kept here.
    return provideBackupCalculator(module);
  }

  public static BackupModule_ProvideBackupCalculatorFactory create(BackupModule module) {
    return new BackupModule_ProvideBackupCalculatorFactory(module);
  }

  public static BackupCalculator provideBackupCalculator(BackupModule instance) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideBackupCalculator());
  }
}
