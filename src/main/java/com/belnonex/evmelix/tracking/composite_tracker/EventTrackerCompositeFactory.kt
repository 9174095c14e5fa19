/*
 * Defines how to produce a composite tracker for a page and event type.
 */
package com.belnonex.evmelix.tracking.composite_tracker

interface EventTrackerCompositeFactory<Page, Event> {
    fun create(): EventTrackerComposite<Page, Event>
}
