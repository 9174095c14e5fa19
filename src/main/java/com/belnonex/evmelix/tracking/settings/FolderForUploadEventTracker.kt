/*
 * Records the back action and the page view for the folder-for-upload settings screen. Both go
 * through the shared event tracker with a SETTINGS_FOLDERLIST_FOR_UPLOAD page rebuilt from the
 * context's common params on each call.
 */
package com.belnonex.evmelix.tracking.settings

import android.content.Context

import com.belnonex.evmelix.tracking.TrackingEvent
import com.belnonex.evmelix.tracking.TrackingPage
import com.belnonex.evmelix.tracking.interfaces.EventTracker
import com.belnonex.evmelix.tracking.param.page.CommonPageParamsProvider

import javax.inject.Inject

class FolderForUploadEventTracker @Inject constructor(
    private val eventTracker: EventTracker<TrackingPage, TrackingEvent>,
    private val context: Context
) {
    fun trackUploadBack() {
        trackEvent(TrackingEvent.BACK())
    }

    fun trackPage() = eventTracker.trackPage(getTrackingPage())
    private fun trackEvent(event: TrackingEvent) {
        eventTracker.trackAction(getTrackingPage(), event)
    }

    /**
     * Built per call; nothing is cached between trackPage and trackEvent.
     */
    private fun getTrackingPage(): TrackingPage {
        return TrackingPage.SETTINGS_FOLDERLIST_FOR_UPLOAD()
            .withParams(CommonPageParamsProvider(context))
    }
}
