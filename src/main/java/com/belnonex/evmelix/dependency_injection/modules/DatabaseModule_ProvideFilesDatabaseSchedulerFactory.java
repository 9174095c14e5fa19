/*
 * Supplies the files-database Scheduler by calling DatabaseModule.provideFilesDatabaseScheduler
 * and null-checking the result. The module is the only state this class holds.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class DatabaseModule_ProvideFilesDatabaseSchedulerFactory implements Factory<Scheduler> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideFilesDatabaseSchedulerFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    // Calling get() twice here would yield two schedulers on two separate threads, so
    // one-at-a-time ordering holds only while a single instance is shared.
    return provideFilesDatabaseScheduler(module);
  }

  public static DatabaseModule_ProvideFilesDatabaseSchedulerFactory create(DatabaseModule module) {
    return new DatabaseModule_ProvideFilesDatabaseSchedulerFactory(module);
  }

  public static Scheduler provideFilesDatabaseScheduler(DatabaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFilesDatabaseScheduler());
  }
}
