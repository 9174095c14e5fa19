/*
 * Injects an EventReporter into an ActionContainerView by assigning its eventTracker field
 * directly.
 */
package dialog;

import app.analytics.EventReporter;

public abstract class DialogBinder {
  public static void setListener(ActionContainerView view, EventReporter reporter) {
    view.eventTracker = reporter;
  }
}
