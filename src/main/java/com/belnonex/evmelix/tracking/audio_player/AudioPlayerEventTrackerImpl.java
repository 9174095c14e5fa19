/*
 * Turns audio player interactions into TrackingEvent actions and sends them through a shared
 * EventTracker. Every event is reported against the one TrackingPage given at construction. Back,
 * swipe and toolbar clicks build their events here, while trackDetailEvent forwards an event built
 * by the caller.
 */
package com.belnonex.evmelix.tracking.audio_player;

import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem;
import com.belnonex.evmelix.picture_viewer.presentation.SwipeDirection;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;

public class AudioPlayerEventTrackerImpl implements AudioPlayerEventTracker {

    private final EventTracker<TrackingPage, TrackingEvent> eventTracker;
    private final TrackingPage trackingPage;

    public AudioPlayerEventTrackerImpl(EventTracker<TrackingPage, TrackingEvent> eventTracker,
                                       TrackingPage trackingPage) {
        this.eventTracker = eventTracker;
        this.trackingPage = trackingPage;
    }

    @Override
    public void trackBackClicked() {
        trackEvent(new TrackingEvent.BACK());
    }

    @Override
    public void trackDetailEvent(TrackingEvent trackingEvent) {
        trackEvent(trackingEvent);
    }

    @Override
    public void trackSwipe(SwipeDirection direction) {
        // Only SwipeDirection.NEXT yields SWIPE_NEXT; every other value, null included, is
        // reported as SWIPE_BACK.
        trackEvent(direction == SwipeDirection.NEXT ? new TrackingEvent.SWIPE_NEXT() :
                new TrackingEvent.SWIPE_BACK());
    }

    @Override
    public void onToolbarItemClick(ToolbarItem item) {
        // Six toolbar types each map to one event; for example, FAVORITE is tracked as
        // AVAILABLE_OFFLINE. Any other type is ignored.
        switch (item.getType()) {
            case FAVORITE:
                trackEvent(new TrackingEvent.AVAILABLE_OFFLINE());
                break;
            case REMOVE_FROM_FAVORITE:
                trackEvent(new TrackingEvent.DELETE_OFFLINE_AVAILABILITY());
                break;
            case DELETE:
                trackEvent(new TrackingEvent.DELETE());
                break;
            case DOWNLOAD:
                trackEvent(new TrackingEvent.DOWNLOAD());
                break;
            case INFO:
                trackEvent(new TrackingEvent.INFORMATION());
                break;
            case CHROMECAST:
                trackEvent(new TrackingEvent.CHROMECAST());
                break;
            default:
                // Do Nothing
        }
    }

    /**
     * Every event passes through this one call to trackAction, so a change to the page or tracker
     * for all events goes here.
     */
    private void trackEvent(TrackingEvent trackingEvent) {
        eventTracker.trackAction(trackingPage, trackingEvent);
    }
}
