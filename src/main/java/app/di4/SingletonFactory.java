/*
 * Supplies an RxJava Scheduler from the static AppModule2.createScheduledExecutor. get() calls
 * that method on every call, while create() always returns one shared factory.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Scheduler;

public final class SingletonFactory implements Factory<Scheduler> {
  @Override
  public Scheduler get() {
    return provideSource();
  }

  public static SingletonFactory create() {
    return Holder.get();
  }

  public static Scheduler provideSource() {
    return Preconditions.checkNotNullFromProvides(AppModule2.createScheduledExecutor());
  }

  /**
   * The nested class is initialized only when create() first reaches it, and JVM class
   * initialization builds the instance exactly once.
   */
  private static abstract class Holder {
    private static final SingletonFactory instance = new SingletonFactory();

    static SingletonFactory get() {
      return instance;
    }
  }
}
