/*
 * Forwards each delete or unshare choice as a tracked action on the page fixed at construction.
 */
package com.belnonex.evmelix.tracking.deletion_chooser

import com.belnonex.evmelix.tracking.TrackingEvent
import com.belnonex.evmelix.tracking.TrackingPage
import com.belnonex.evmelix.tracking.interfaces.EventTracker

class DeletionChooserEventTrackerImpl(
    private val eventTracker: EventTracker<TrackingPage, TrackingEvent>,
    private val trackingPage: TrackingPage
) : DeletionChooserEventTracker {

    override fun delete() {
        trackEvent(TrackingEvent.DELETE_DIALOG())
    }

    override fun unshare() {
        trackEvent(TrackingEvent.UNSHARE_DIALOG())
    }

    /**
     * Every event goes through here, so all actions share the same tracker and page.
     */
    private fun trackEvent(event: TrackingEvent) {
        eventTracker.trackAction(trackingPage, event)
    }
}
