/*
 * Dagger factory that takes a BackupExceptionMessageFactoryImpl from its provider and hands it to
 * the module. The module returns it as the BackupExceptionMessageFactory interface type. Code that
 * injects the interface gets whatever the module returns for that Impl, after a non-null check.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.backup.exceptions.BackupExceptionMessageFactory;
import com.belnonex.evmelix.backup.exceptions.BackupExceptionMessageFactoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackupModule_ProvideBackupExceptionMessageFactoryFactory implements Factory<BackupExceptionMessageFactory> {
  private final BackupModule module;

  /**
   * Provider of the concrete Impl type, not the interface, so resolving it does not loop back into
   * this factory.
   */
  private final Provider<BackupExceptionMessageFactoryImpl> backupExceptionMessageFactoryProvider;

  public BackupModule_ProvideBackupExceptionMessageFactoryFactory(BackupModule module,
      Provider<BackupExceptionMessageFactoryImpl> backupExceptionMessageFactoryProvider) {
    this.module = module;
    this.backupExceptionMessageFactoryProvider = backupExceptionMessageFactoryProvider;
  }

  @Override
  public BackupExceptionMessageFactory get() {
    // Resolves the Impl on every call and then delegates; this class caches no instance.
    return provideBackupExceptionMessageFactory(module, backupExceptionMessageFactoryProvider.get());
  }

  public static BackupModule_ProvideBackupExceptionMessageFactoryFactory create(
      BackupModule module,
      Provider<BackupExceptionMessageFactoryImpl> backupExceptionMessageFactoryProvider) {
    return new BackupModule_ProvideBackupExceptionMessageFactoryFactory(module, backupExceptionMessageFactoryProvider);
  }

  public static BackupExceptionMessageFactory provideBackupExceptionMessageFactory(
      BackupModule instance, BackupExceptionMessageFactoryImpl backupExceptionMessageFactory) {
    // A null from the module raises NullPointerException here rather than at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideBackupExceptionMessageFactory(backupExceptionMessageFactory));
  }
}
