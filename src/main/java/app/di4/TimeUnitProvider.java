package app.di4;

import java.util.concurrent.TimeUnit;

/**
 * Stateless provider shared as one lazily created instance.
 */
public final class TimeUnitProvider implements Ap.e_2<TimeUnit> {
  public static TimeUnitProvider create() {
    return SingletonHolder.getInstance();
  }

  /**
   * The worker default unit is passed through Ap.h_2.d before return.
   */
  public static TimeUnit provideTimeUnit() {
    return Ap.h_2.d(WorkerDefaults.getTimeUnit());
  }

  @Override
  public TimeUnit get() {
    return provideTimeUnit();
  }

  private static abstract class SingletonHolder {
    private static final TimeUnitProvider INSTANCE = new TimeUnitProvider();

    static TimeUnitProvider getInstance() {
      return SingletonHolder.INSTANCE;
    }
  }
}
