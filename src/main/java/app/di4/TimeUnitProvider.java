/*
 * Dagger factory for the TimeUnit given by WorkerDefaults.getTimeUnit. It holds no state, so every
 * create call returns one shared instance from a lazily loaded holder class.
 */
package app.di4;

import java.util.concurrent.TimeUnit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimeUnitProvider implements Factory<TimeUnit> {
  public static TimeUnitProvider create() {
    return SingletonHolder.getInstance();
  }

  /**
   * The worker default unit is passed through Preconditions.checkNotNullFromProvides before return.
   */
  public static TimeUnit provideTimeUnit() {
    return Preconditions.checkNotNullFromProvides(WorkerDefaults.getTimeUnit());
  }

  @Override
  public TimeUnit get() {
    return provideTimeUnit();
  }

  /**
   * Per Java class-loading rules, INSTANCE is built on the first call to getInstance.
   */
  private static abstract class SingletonHolder {
    private static final TimeUnitProvider INSTANCE = new TimeUnitProvider();

    static TimeUnitProvider getInstance() {
      return SingletonHolder.INSTANCE;
    }
  }
}
