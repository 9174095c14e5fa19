/*
 * A factory whose get() creates a new ObservableLifecycleHolder on every call, while create()
 * hands out one shared factory.
 */
package app.lifecycle.events;

import dagger.internal.Factory;

public final class SessionProvider implements Factory<ObservableLifecycleHolder> {
  public static SessionProvider create() {
    // Every call returns the same factory object.
    return InstanceHolder.getInstance();
  }

  public static ObservableLifecycleHolder newInstance() {
    return new ObservableLifecycleHolder();
  }

  @Override
  public ObservableLifecycleHolder get() {
    return newInstance();
  }

  /**
   * The JVM initializes this holder on first use, which creates the single instance lazily and
   * once.
   */
  private abstract static class InstanceHolder {
    private static final SessionProvider instance = new SessionProvider();

    static SessionProvider getInstance() {
      return instance;
    }
  }
}
