/*
 * Sends one analytics action per help row click. The row's HelpAndFeedBackItem is mapped to its
 * TrackingEvent, and the event is recorded under the HELP_AND_FEEDBACK page. A new event object
 * and page object are created for each click.
 */
package com.belnonex.evmelix.views.help_and_feedback;

import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;

import javax.inject.Inject;

public class HelpAndFeedBackViewEventTracker {

    private final EventTracker<TrackingPage, TrackingEvent> tracker;

    @Inject
    public HelpAndFeedBackViewEventTracker(EventTracker<TrackingPage, TrackingEvent> tracker) {
        this.tracker = tracker;
    }

    public void onItemClicked(HelpAndFeedBackInfo item) {
        // Each of the five enum values has its own case. For example, a click on the version row
        // records APPLICATION_VERSION.
        switch (item.item) {
            case HELP:
                trackEvent(new TrackingEvent.HELP());
                break;
            case SEND_FEEDBACK:
                trackEvent(new TrackingEvent.FEEDBACK());
                break;
            case OPEN_SOURCE_LICENSE:
                trackEvent(new TrackingEvent.OPEN_SOURCE_LICENSES());
                break;
            case IMPRINT:
                trackEvent(new TrackingEvent.IMPRINT());
                break;
            case APPLICATION_VERSION:
                trackEvent(new TrackingEvent.APPLICATION_VERSION());
                break;
        }
    }

    /**
     * Every event from this screen goes under the same HELP_AND_FEEDBACK page.
     */
    private void trackEvent(TrackingEvent event) {
        tracker.trackAction(new TrackingPage.HELP_AND_FEEDBACK(), event);
    }
}
