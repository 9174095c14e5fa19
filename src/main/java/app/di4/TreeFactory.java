/*
 * Assembles the EventDispatcher from a PageTracker, an ActionTracker and a SessionTracker via the
 * static AnalyticsModule.Companion.provideEventDispatcher. The factory holds only three providers
 * and no module. TaskFactory produces the ActionTracker type consumed here.
 */
package app.di4;

import app.analytics2.ActionTracker;
import app.analytics2.EventDispatcher;
import app.analytics2.PageTracker;
import app.analytics2.SessionTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TreeFactory implements Factory {
  private final Provider pageTrackerProvider;

  private final Provider actionTrackerProvider;

  private final Provider sessionTrackerProvider;

  public TreeFactory(Provider pageTrackerProvider,
      Provider actionTrackerProvider,
      Provider sessionTrackerProvider) {
    this.pageTrackerProvider = pageTrackerProvider;
    this.actionTrackerProvider = actionTrackerProvider;
    this.sessionTrackerProvider = sessionTrackerProvider;
  }

  @Override
  public EventDispatcher get() {
    // The providers are resolved in page, action, session order on every call, and each value is
    // cast before the static method runs.
    return provideTree((PageTracker) pageTrackerProvider.get(), (ActionTracker) actionTrackerProvider.get(), (SessionTracker) sessionTrackerProvider.get());
  }

  public static TreeFactory create(Provider pageTrackerProvider,
      Provider actionTrackerProvider,
      Provider sessionTrackerProvider) {
    return new TreeFactory(pageTrackerProvider, actionTrackerProvider, sessionTrackerProvider);
  }

  public static EventDispatcher provideTree(PageTracker pageTracker, ActionTracker actionTracker,
      SessionTracker sessionTracker) {
    // A null dispatcher raises NullPointerException before the cast to EventDispatcher.
    return (EventDispatcher) Preconditions.checkNotNullFromProvides(AnalyticsModule.Companion.provideEventDispatcher(pageTracker, actionTracker, sessionTracker));
  }
}
