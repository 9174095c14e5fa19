/*
 * Sends the backup screen's analytics: a toolbar click is mapped to a tracking event, and that
 * event is passed to the injected tracker under the backup page.
 */
package com.belnonex.evmelix.views.backup.tracking;

import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;

import javax.inject.Inject;

public class BackupViewEventTracker {
    private final EventTracker<TrackingPage, TrackingEvent> eventTracker;

    @Inject
    BackupViewEventTracker(EventTracker<TrackingPage, TrackingEvent> eventTracker) {
        this.eventTracker = eventTracker;
    }

    public void trackToolbarItemClick(ToolbarItem item) {
        // Only the burger menu is tracked; every other toolbar item type falls through the switch
        // and nothing is sent.
        switch (item.getType()) {
            case BURGER_MENU:
                trackEvent(new TrackingEvent.BURGER_MENU());
                break;
        }
    }

    private void trackEvent(TrackingEvent event) {
        // A fresh backup page object is built for each call, so every event from this class is
        // attributed to the backup page.
        eventTracker.trackAction(new TrackingPage.BACKUP(), event);
    }
}
