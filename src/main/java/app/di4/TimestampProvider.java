/*
 * Supplies WorkerDefaults.getIntervalMillis as a Long through one stateless shared instance. get
 * boxes the primitive long, so no null check is involved.
 */
package app.di4;

import dagger.internal.Factory;

public final class TimestampProvider implements Factory<Long> {
  public static TimestampProvider create() {
    return SingletonHolder.getInstance();
  }

  public static long provideTimestamp() {
    return WorkerDefaults.getIntervalMillis();
  }

  @Override
  public Long get() {
    return provideTimestamp();
  }

  private static abstract class SingletonHolder {
    private static final TimestampProvider INSTANCE = new TimestampProvider();

    static TimestampProvider getInstance() {
      return SingletonHolder.INSTANCE;
    }
  }
}
