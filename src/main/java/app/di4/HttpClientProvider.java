package app.di4;

import app.display2.ActionNotifier;

/**
 * Static-only holder; it cannot be instantiated.
 */
public abstract class HttpClientProvider implements Ap.e_2<ActionNotifier> {
  public static ActionNotifier provideClock(ServiceModule instance) {
    return Ap.h_2.d(instance.createClock());
  }
}
