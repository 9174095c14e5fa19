package app.di4;

import app.analytics2.ActionTracker;
import app.analytics2.EventDispatcher;
import app.analytics2.PageTracker;
import app.analytics2.SessionTracker;

/**
 * Combines the page, action and session trackers into a single EventDispatcher.
 */
public final class TreeFactory implements Ap.e_2 {
  private final Qr.a_2 pageTrackerProvider;

  private final Qr.a_2 actionTrackerProvider;

  private final Qr.a_2 sessionTrackerProvider;

  public TreeFactory(Qr.a_2 pageTrackerProvider,
      Qr.a_2 actionTrackerProvider,
      Qr.a_2 sessionTrackerProvider) {
    this.pageTrackerProvider = pageTrackerProvider;
    this.actionTrackerProvider = actionTrackerProvider;
    this.sessionTrackerProvider = sessionTrackerProvider;
  }

  @Override
  public EventDispatcher get() {
    // The casts must match the order of provideTree's parameters. Wiring the providers in a
    // different order fails at runtime.
    return provideTree((PageTracker) pageTrackerProvider.get(), (ActionTracker) actionTrackerProvider.get(), (SessionTracker) sessionTrackerProvider.get());
  }

  public static TreeFactory create(Qr.a_2 pageTrackerProvider,
      Qr.a_2 actionTrackerProvider,
      Qr.a_2 sessionTrackerProvider) {
    return new TreeFactory(pageTrackerProvider, actionTrackerProvider, sessionTrackerProvider);
  }

  public static EventDispatcher provideTree(PageTracker pageTracker, ActionTracker actionTracker,
      SessionTracker sessionTracker) {
    // Uses the companion directly, so no module instance is needed.
    return (EventDispatcher) Ap.h_2.d(AnalyticsModule.Companion.provideEventDispatcher(pageTracker, actionTracker, sessionTracker));
  }
}
