/*
 * Provides the ActivityTracker with no inputs of its own: get() forwards to the static provider,
 * and create() returns one shared factory instance kept in a lazily loaded holder class.
 */
package app.di4;

import activity.ActivityTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityTrackerFactory implements Factory<ActivityTracker> {
  @Override
  public ActivityTracker get() {
    return provideActivityTracker();
  }

  public static ActivityTrackerFactory create() {
    return SingletonHolder.instance();
  }

  public static ActivityTracker provideActivityTracker() {
    // The tracker comes from LibraryProvisionFactory and passes through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(LibraryProvisionFactory.provideActivityTracker());
  }

  /**
   * The holder class is loaded, and INSTANCE built, only when create() first calls instance(); the
   * JVM runs that initialization once even if several threads call create() at the same time.
   */
  private abstract static class SingletonHolder {
    private static final ActivityTrackerFactory INSTANCE = new ActivityTrackerFactory();

    static ActivityTrackerFactory instance() {
      return INSTANCE;
    }
  }
}
