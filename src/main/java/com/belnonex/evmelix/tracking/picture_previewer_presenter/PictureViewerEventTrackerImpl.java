/*
 * Translates picture viewer user actions into tracking events, all recorded against one page fixed
 * at construction. Toolbar clicks, swipes, back and the delete confirmation each map to a new
 * event object passed to the shared tracker's trackAction. trackPage records that same page with
 * parameters attached.
 */
package com.belnonex.evmelix.tracking.picture_previewer_presenter;

import android.content.Context;

import com.belnonex.evmelix.core.tracker.param.ParamsProvider;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem;
import com.belnonex.evmelix.picture_viewer.presentation.SwipeDirection;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;

public class PictureViewerEventTrackerImpl implements PictureViewerEventTracker {

    private final EventTracker<TrackingPage, TrackingEvent> eventTracker;
    /**
     * Every action and the page view are reported under this page; it never changes after
     * construction.
     */
    private final TrackingPage trackingPage;

    public PictureViewerEventTrackerImpl(EventTracker<TrackingPage, TrackingEvent> _eventTracker, TrackingPage trackingPage){
        this.eventTracker = _eventTracker;
        this.trackingPage = trackingPage;
    }

    @Override
    public void trackDeleteConfirmed() {
        eventTracker.trackAction(trackingPage, new TrackingEvent.DELETE_CONFIRMED());
    }

    @Override
    public void trackDeleteCanceled() {
        eventTracker.trackAction(trackingPage, new TrackingEvent.DELETE_CANCELED());
    }

    /**
     * Common route for the swipe and toolbar events, all sent against the stored page.
     */
    private void trackEvent(TrackingEvent event){
        eventTracker.trackAction(trackingPage, event);
    }

    @Override
    public void trackBackClicked() {
        eventTracker.trackAction(trackingPage, new TrackingEvent.BACK());
    }

    @Override
    public void trackSwipe(SwipeDirection direction) {
        // Only NEXT gives SWIPE_NEXT; any other direction, including null, is recorded as
        // SWIPE_BACK.
        trackEvent(direction == SwipeDirection.NEXT ? new TrackingEvent.SWIPE_NEXT() : new TrackingEvent.SWIPE_BACK());
    }

    @Override
    public void onToolbarItemClick(ToolbarItem item) {
        // Some toolbar types are reported under different event names, for example FAVORITE as
        // AVAILABLE_OFFLINE and REMOVE_FROM_FAVORITE as DELETE_OFFLINE_AVAILABILITY; types not
        // listed record nothing.
        switch(item.getType()){
            case SOCIAL_SHARE:
                trackEvent(new TrackingEvent.ADD_SHARE());
                break;
            case CHROMECAST:
                trackEvent(new TrackingEvent.CHROMECAST());
                break;
            case ROTATE_LEFT:
                trackEvent(new TrackingEvent.ROTATE_LEFT());
                break;
            case ROTATE_RIGHT:
                trackEvent(new TrackingEvent.ROTATE_RIGHT());
                break;
            case PICTURE_INFO:
                trackEvent(new TrackingEvent.INFORMATION());
                break;
            case DOWNLOAD:
                trackEvent(new TrackingEvent.DOWNLOAD());
                break;
            case RENAME:
                trackEvent(new TrackingEvent.RENAME());
                break;
            case DELETE:
                trackEvent(new TrackingEvent.DELETE());
                break;
            case FAVORITE:
                trackEvent(new TrackingEvent.AVAILABLE_OFFLINE());
                break;
            case REMOVE_FROM_FAVORITE:
                trackEvent(new TrackingEvent.DELETE_OFFLINE_AVAILABILITY());
                break;
            case SLIDESHOW:
                trackEvent(new TrackingEvent.START_SLIDESHOW());
                break;
            case STOP_SLIDESHOW:
                trackEvent(new TrackingEvent.STOP_SLIDESHOW());
            default:
                break;
        }
    }

    @Override
    public void trackPage(Context context, ParamsProvider paramsProvider){
        // Sends the page as returned by withParams for the given provider rather than the bare
        // stored page.
        eventTracker.trackPage(trackingPage.withParams(paramsProvider));
    }
}
