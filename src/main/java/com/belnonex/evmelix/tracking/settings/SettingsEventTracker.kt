/*
 * Records actions on the main SETTINGS screen and lets callers toggle the underlying event
 * tracker. Unlike the other settings trackers, trackEvent is public, so callers can send any
 * TrackingEvent against the SETTINGS page, rebuilt from common params on each call.
 */
package com.belnonex.evmelix.tracking.settings

import android.app.UiModeManager
import android.content.Context

import com.belnonex.evmelix.tracking.TrackingEvent
import com.belnonex.evmelix.tracking.TrackingPage
import com.belnonex.evmelix.tracking.interfaces.EventTracker
import com.belnonex.evmelix.tracking.param.page.CommonPageParamsProvider

class SettingsEventTracker(
    private val context: Context,
    private val eventTracker: EventTracker<TrackingPage, TrackingEvent>
) {
    fun trackUploadBack() {
        trackEvent(TrackingEvent.BACK())
    }

    fun trackPage() = eventTracker.trackPage(getTrackingPage())

    fun trackEvent(event: TrackingEvent) {
        eventTracker.trackAction(getTrackingPage(), event)
    }

    private fun getTrackingPage(): TrackingPage {
        return TrackingPage.SETTINGS()
            .withParams(CommonPageParamsProvider(context))
    }

    /**
     * Passes the flag to the injected event tracker rather than keeping any state here.
     */
    fun setEnabled(enabled: Boolean) {
        eventTracker.setEnabled(enabled)
    }

    /**
     * MODE_NIGHT_NO gives UI_MODE_LIGHT and MODE_NIGHT_YES gives UI_MODE_DARK. Every other value,
     * such as MODE_NIGHT_AUTO, falls through to UI_MODE_SYSTEM_DEFAULT.
     */
    fun trackUiMode(uiMode: Int) {
        when (uiMode) {
            UiModeManager.MODE_NIGHT_NO -> trackEvent(TrackingEvent.UI_MODE_LIGHT())
            UiModeManager.MODE_NIGHT_YES -> trackEvent(TrackingEvent.UI_MODE_DARK())
            else -> trackEvent(TrackingEvent.UI_MODE_SYSTEM_DEFAULT())
        }
    }
}
