/*
 * Builds a composite tracker with the analytics event tracker as its member, passing it the
 * injected exception handler.
 */
package com.belnonex.evmelix.tracking.composite_tracker

import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler
import com.belnonex.evmelix.tracking.TrackingEvent
import com.belnonex.evmelix.tracking.TrackingPage
import com.belnonex.evmelix.tracking.webtrek.WebtrekEventTracker

/**
 * Factory for build EventTrackerComposite
 * @property webtrekEventTracker - WebtrekEventTracker instance
 */
class EventTrackerCompositeFactoryImpl(
        private val webtrekEventTracker: WebtrekEventTracker,
        private val tryCatchExceptionHandler: TryCatchExceptionHandler
) : EventTrackerCompositeFactory<TrackingPage, TrackingEvent> {

    /**
     * Each call makes a new composite, but all of them share the same injected tracker and
     * handler.
     */
    override fun create(): EventTrackerComposite<TrackingPage, TrackingEvent> {
        val composite = EventTrackerComposite<TrackingPage, TrackingEvent>(tryCatchExceptionHandler)
        // This is the only tracker added here; any others must be added by the caller to the
        // returned composite.
        composite.addTracker(webtrekEventTracker)
        return composite
    }
}
