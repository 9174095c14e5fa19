/*
 * Abstract holder of one static helper that returns ServiceModule.createClock as an ActionNotifier
 * and throws NullPointerException if it is null.
 */
package app.di4;

import app.display2.ActionNotifier;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class HttpClientProvider implements Factory<ActionNotifier> {
  public static ActionNotifier provideClock(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createClock());
  }
}
