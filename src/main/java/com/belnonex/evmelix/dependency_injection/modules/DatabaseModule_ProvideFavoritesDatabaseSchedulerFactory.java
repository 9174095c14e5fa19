/*
 * Supplies the favorites Scheduler from DatabaseModule.provideFavoritesDatabaseScheduler, which
 * needs no inputs, and null-checks the result before returning it.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class DatabaseModule_ProvideFavoritesDatabaseSchedulerFactory implements Factory<Scheduler> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideFavoritesDatabaseSchedulerFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    // Every call reaches the module method, which creates a new single-thread executor, so having
    // one shared thread depends on the module's @Singleton scope.
    return provideFavoritesDatabaseScheduler(module);
  }

  public static DatabaseModule_ProvideFavoritesDatabaseSchedulerFactory create(
      DatabaseModule module) {
    return new DatabaseModule_ProvideFavoritesDatabaseSchedulerFactory(module);
  }

  public static Scheduler provideFavoritesDatabaseScheduler(DatabaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFavoritesDatabaseScheduler());
  }
}
