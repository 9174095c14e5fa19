/*
 * Supplies AutomaticBackupScheduler values. It takes a Context from its provider and calls
 * BackupModule.provideAutomaticBackupScheduler, which builds a new AutomaticBackupSchedulerImpl
 * with the module's fixed millisecond interval.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.syvera.automatic_backup.tasks_service.AutomaticBackupScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackupModule_ProvideAutomaticBackupSchedulerFactory implements Factory<AutomaticBackupScheduler> {
  private final BackupModule module;

  private final Provider<Context> contextProvider;

  public BackupModule_ProvideAutomaticBackupSchedulerFactory(BackupModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The Context is fetched again on each get(), and each call yields a new scheduler object.
   */
  @Override
  public AutomaticBackupScheduler get() {
    return provideAutomaticBackupScheduler(module, contextProvider.get());
  }

  public static BackupModule_ProvideAutomaticBackupSchedulerFactory create(BackupModule module,
      Provider<Context> contextProvider) {
    return new BackupModule_ProvideAutomaticBackupSchedulerFactory(module, contextProvider);
  }

  /**
   * Throws instead of returning null if the module method yields null.
   */
  public static AutomaticBackupScheduler provideAutomaticBackupScheduler(BackupModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAutomaticBackupScheduler(context));
  }
}
