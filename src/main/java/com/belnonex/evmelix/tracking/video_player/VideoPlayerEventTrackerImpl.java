/*
 * Turns video player actions (back, swipe, toolbar clicks and caller-built detail events) into
 * tracking events. Every event goes through trackEvent, which reports it to the shared event
 * tracker together with the page fixed at construction.
 */
package com.belnonex.evmelix.tracking.video_player;

import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem;
import com.belnonex.evmelix.picture_viewer.presentation.SwipeDirection;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;

public class VideoPlayerEventTrackerImpl implements VideoPlayerEventTracker {
    /**
     * Fixed per instance, so one tracker object always reports under the same page.
     */
    private final TrackingPage trackingPage;
    private final EventTracker<TrackingPage, TrackingEvent> eventTracker;

    public VideoPlayerEventTrackerImpl(EventTracker<TrackingPage, TrackingEvent> eventTracker, TrackingPage trackingPage) {
        this.eventTracker = eventTracker;
        this.trackingPage = trackingPage;
    }

    @Override
    public void trackBackClicked() {
        trackEvent(new TrackingEvent.BACK());
    }

    @Override
    public void trackDetailEvent(TrackingEvent trackingEvent) {
        // Passes the caller's event through unchanged, so the caller chooses its type.
        trackEvent(trackingEvent);
    }

    @Override
    public void trackSwipe(SwipeDirection swipeDirection) {
        // Only NEXT counts as a forward swipe; any other value, including null, is recorded as
        // SWIPE_BACK.
        TrackingEvent event = swipeDirection == SwipeDirection.NEXT ? new TrackingEvent.SWIPE_NEXT() : new TrackingEvent.SWIPE_BACK();
        trackEvent(event);
    }

    @Override
    public void onToolbarItemClick(ToolbarItem toolbarItem) {
        // Toolbar types without a case here record nothing; a null type would make the switch
        // throw NullPointerException.
        switch (toolbarItem.getType()) {
            case CHROMECAST:
                trackEvent(new TrackingEvent.CHROMECAST());
                break;
            case INFO:
                trackEvent(new TrackingEvent.INFORMATION());
                break;
            case DOWNLOAD:
                trackEvent(new TrackingEvent.DOWNLOAD());
                break;
            case DELETE:
                trackEvent(new TrackingEvent.DELETE());
                break;
            // Marking a favorite is reported as making the item available offline, and removing it
            // as deleting that availability.
            case FAVORITE:
                trackEvent(new TrackingEvent.AVAILABLE_OFFLINE());
                break;
            case REMOVE_FROM_FAVORITE:
                trackEvent(new TrackingEvent.DELETE_OFFLINE_AVAILABILITY());
                break;
        }
    }

    /**
     * The single funnel for every event, which keeps each report tagged with trackingPage.
     */
    private void trackEvent(TrackingEvent trackingEvent) {
        eventTracker.trackAction(trackingPage, trackingEvent);
    }
}
