/*
 * Supplies the upload-history Scheduler from DatabaseModule.provideUploadHistoryDatabaseScheduler
 * and null-checks the result. Nothing besides the module reference is stored.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class DatabaseModule_ProvideUploadHistoryDatabaseSchedulerFactory implements Factory<Scheduler> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideUploadHistoryDatabaseSchedulerFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    // Each call runs the module method, which wraps a new single-thread executor, so serial
    // execution of upload-history work assumes one shared instance.
    return provideUploadHistoryDatabaseScheduler(module);
  }

  public static DatabaseModule_ProvideUploadHistoryDatabaseSchedulerFactory create(
      DatabaseModule module) {
    return new DatabaseModule_ProvideUploadHistoryDatabaseSchedulerFactory(module);
  }

  public static Scheduler provideUploadHistoryDatabaseScheduler(DatabaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUploadHistoryDatabaseScheduler());
  }
}
