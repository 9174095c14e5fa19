/*
 * Reports a wrong PIN entry as a DENY action on a tracking page. Each call builds the page fresh
 * by adding common params from the context to the injected page, which defaults to PIN_CODE. It
 * then hands page and event to the shared event tracker.
 */
package com.belnonex.evmelix.tracking.pin_code.unlock

import android.content.Context

import com.belnonex.evmelix.tracking.TrackingEvent
import com.belnonex.evmelix.tracking.TrackingPage
import com.belnonex.evmelix.tracking.interfaces.EventTracker
import com.belnonex.evmelix.tracking.param.page.CommonPageParamsProvider

class UnlockPinCodeEventTrackerImpl @JvmOverloads constructor(
    private val context: Context,
    private val eventTracker: EventTracker<TrackingPage, TrackingEvent>,
    private val trackingPage: TrackingPage = TrackingPage.PIN_CODE()
) : UnlockPinCodeEventTracker {

    override fun enteredIncorrectPinCode() {
        trackEvent(TrackingEvent.DENY())
    }

    private fun trackEvent(trackingEvent: TrackingEvent) =
        eventTracker.trackAction(getTrackingPage(context), trackingEvent)

    private fun getTrackingPage(context: Context) =
        trackingPage.withParams(CommonPageParamsProvider(context))
}
