/*
 * Turns picker interactions into tracking events, each sent with the page given at construction.
 */
package com.belnonex.evmelix.views.entity_view.screen.remote_picker;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItemType;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;

class RemotePickerFileViewEventTracker {
    private final TrackingPage page;
    private final EventTracker<TrackingPage, TrackingEvent> tracker;

    RemotePickerFileViewEventTracker(TrackingPage page, EventTracker<TrackingPage, TrackingEvent> tracker) {
        this.page = page;
        this.tracker = tracker;
    }

    /**
     * Both swipe directions share NAVIGATE_SWIPE. Any type without a case here, toolbar actions
     * the view passes on included, sends no event.
     */
    void trackToolbarItemClick(ToolbarItemType type) {
        switch (type) {
            case NEW_FOLDER: {
                trackEvent(new TrackingEvent.CREATE_FOLDER());
                break;
            }
            case OK: {
                trackEvent(new TrackingEvent.OK());
                break;
            }
            case CANCEL: {
                trackEvent(new TrackingEvent.CANCEL());
                break;
            }
            case SWIPE_LEFT:
            case SWIPE_RIGHT: {
                trackEvent(new TrackingEvent.NAVIGATE_SWIPE());
                break;
            }
            case BREADCRUMB: {
                trackEvent(new TrackingEvent.NAVIGATE_BREADCRUMB());
                break;
            }
            default:
                break;
        }
    }

    /**
     * Only folder clicks are tracked, as OPEN_FOLDER, and clicks on plain files send nothing.
     */
    public void trackFileClickedEvent(FileInfo file) {
        if (file.isDirectory()) {
            trackEvent(new TrackingEvent.OPEN_FOLDER());
        }
    }

    /**
     * Every event goes out with the same page, so events from different folders in one picker
     * cannot be told apart by page.
     */
    private void trackEvent(TrackingEvent event) {
        tracker.trackAction(page, event);
    }
}
