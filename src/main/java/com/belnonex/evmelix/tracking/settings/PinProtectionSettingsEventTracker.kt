/*
 * Records PIN protection setting actions (on, off or changed) and the page view for the
 * SETTINGS_PIN_PROTECT screen. Each public action method maps to one fixed TrackingEvent. It
 * passes that event to the shared tracker's trackAction, together with a page rebuilt from the
 * context's common params. trackPage uses the same page.
 */
package com.belnonex.evmelix.tracking.settings

import android.content.Context

import com.belnonex.evmelix.tracking.TrackingEvent
import com.belnonex.evmelix.tracking.TrackingPage
import com.belnonex.evmelix.tracking.interfaces.EventTracker
import com.belnonex.evmelix.tracking.param.page.CommonPageParamsProvider

import javax.inject.Inject

class PinProtectionSettingsEventTracker @Inject constructor(
    private val eventTracker: EventTracker<TrackingPage, TrackingEvent>,
    private val context: Context
) {
    fun trackPinProtectionOn() {
        trackEvent(TrackingEvent.PIN_PROTECTION_ON())
    }

    fun trackPinProtectionOff() {
        trackEvent(TrackingEvent.PIN_PROTECTION_OFF())
    }

    fun trackPinProtectionChanged() {
        trackEvent(TrackingEvent.PIN_PROTECTION_CHANGED())
    }

    fun trackPage() = eventTracker.trackPage(getTrackingPage())

    private fun trackEvent(event: TrackingEvent) {
        eventTracker.trackAction(getTrackingPage(), event)
    }

    private fun getTrackingPage(): TrackingPage {
        return TrackingPage.SETTINGS_PIN_PROTECT()
            .withParams(CommonPageParamsProvider(context))
    }
}
