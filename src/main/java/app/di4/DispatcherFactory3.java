/*
 * A Dagger Factory returning the RxJava Scheduler from DatabaseModule.provideBackgroundExecutor on
 * each get(). A null result fails with NullPointerException.
 */
package app.di4;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DispatcherFactory3 implements Factory<io.reactivex.rxjava3.core.Scheduler> {
  private final DatabaseModule module;

  public DispatcherFactory3(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public io.reactivex.rxjava3.core.Scheduler get() {
    return provideDispatcher(module);
  }

  public static DispatcherFactory3 create(DatabaseModule module) {
    return new DispatcherFactory3(module);
  }

  /**
   * This reads provideBackgroundExecutor, while SchedulerFactory2 reads provideExecutor. Both
   * return the same Scheduler type, so which one is wired where matters.
   */
  public static io.reactivex.rxjava3.core.Scheduler provideDispatcher(DatabaseModule instance) {
    return Preconditions.checkNotNull(instance.provideBackgroundExecutor());
  }
}
