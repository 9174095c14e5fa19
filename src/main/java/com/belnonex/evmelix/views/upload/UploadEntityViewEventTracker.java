/*
 * Turns user actions on the upload screen into tracking events, each sent through one EventTracker
 * against the upload page. Each package-visible method builds one event type and routes it through
 * trackEvent. trackEvent attaches a freshly built page that carries common parameters from the
 * held context.
 */
package com.belnonex.evmelix.views.upload;

import android.content.Context;

import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItemType;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.tracking.param.page.CommonPageParamsProvider;

import javax.inject.Inject;

public class UploadEntityViewEventTracker {

    private final EventTracker<TrackingPage, TrackingEvent> eventTracker;
    private final Context context;

    @Inject
    public UploadEntityViewEventTracker(final EventTracker<TrackingPage, TrackingEvent> eventTracker,
                                        final Context context) {
        this.eventTracker = eventTracker;
        this.context = context;
    }

    void onBackPressed() {
        trackEvent(new TrackingEvent.BACK());
    }

    void trackItemRemovedFromHistory() {
        trackEvent(new TrackingEvent.DELETE());
    }

    void cancelUpload() {
        trackEvent(new TrackingEvent.CANCEL());
    }

    void resumeUpload() {
        trackEvent(new TrackingEvent.RESUME());
    }

    void pauseUpload() {
        trackEvent(new TrackingEvent.PAUSE());
    }

    /**
     * Only the five listed toolbar types produce an event; any other type falls through the switch
     * and nothing is sent. A null type throws, as a switch on a null enum does.
     */
    void trackToolbarItemClick(final ToolbarItemType itemType) {
        switch (itemType) {
            case CLEAR_JOBS_HISTORY: {
                trackEvent(new TrackingEvent.HISTORY_CLEAR_ALL());
                break;
            }
            case BURGER_MENU: {
                trackEvent(new TrackingEvent.BURGER_MENU());
                break;
            }
            case CANCEL_ALL_JOBS: {
                trackEvent(new TrackingEvent.CANCEL_ALL());
                break;
            }
            case RESUME_ALL_JOBS: {
                trackEvent(new TrackingEvent.RESUME_ALL());
                break;
            }
            case PAUSE_ALL_JOBS: {
                trackEvent(new TrackingEvent.PAUSE_ALL());
                break;
            }

        }
    }

    private void trackEvent(final TrackingEvent trackingEvent) {
        eventTracker.trackAction(getTrackPage(), trackingEvent);
    }

    /**
     * A new page object with a new params provider is built for every event; none is cached
     * between calls.
     */
    private TrackingPage getTrackPage() {
        return new TrackingPage.UPLOAD().withParams(new CommonPageParamsProvider(context));
    }
}
