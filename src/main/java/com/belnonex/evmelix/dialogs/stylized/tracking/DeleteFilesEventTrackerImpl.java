/*
 * Reports the delete-files dialog's two outcomes, cancel and confirm, to a shared event tracker,
 * always tagged with the page given at construction. Both public methods build a fresh event
 * object and pass it through trackEvent.
 */
package com.belnonex.evmelix.dialogs.stylized.tracking;

import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;

public class DeleteFilesEventTrackerImpl implements DeleteFilesEventTracker {
    private final EventTracker<TrackingPage, TrackingEvent> eventTracker;
    private final TrackingPage trackingPage;

    public DeleteFilesEventTrackerImpl(EventTracker<TrackingPage, TrackingEvent> eventTracker,
                                       TrackingPage trackingPage) {
        this.eventTracker = eventTracker;
        this.trackingPage = trackingPage;
    }

    @Override
    public void trackCancel() {
        trackEvent(new TrackingEvent.DELETE_CANCELED());
    }

    @Override
    public void trackDelete() {
        trackEvent(new TrackingEvent.DELETE_CONFIRMED());
    }

    /**
     * Every event goes out with the same fixed page, so reporting from a different page needs a
     * separate instance.
     */
    private void trackEvent(final TrackingEvent event) {
        eventTracker.trackAction(trackingPage, event);
    }
}
