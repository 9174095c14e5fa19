/*
 * A Dagger Factory returning the RxJava Scheduler from DatabaseModule.provideExecutor on each
 * get(). A null result fails with NullPointerException.
 */
package app.di4;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class SchedulerFactory2 implements Factory<io.reactivex.rxjava3.core.Scheduler> {
  private final DatabaseModule module;

  public SchedulerFactory2(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public io.reactivex.rxjava3.core.Scheduler get() {
    return provideScheduler(module);
  }

  public static SchedulerFactory2 create(DatabaseModule module) {
    return new SchedulerFactory2(module);
  }

  /**
   * This reads provideExecutor, not the provideBackgroundExecutor used by DispatcherFactory3. The
   * two share a type, so the wiring decides which scheduler each consumer gets.
   */
  public static io.reactivex.rxjava3.core.Scheduler provideScheduler(DatabaseModule instance) {
    return Preconditions.checkNotNull(instance.provideExecutor());
  }
}
