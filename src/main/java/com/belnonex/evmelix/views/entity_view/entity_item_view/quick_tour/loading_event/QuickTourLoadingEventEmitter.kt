package com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event

/**
 * Declares the sending side of quick tour loading events.
 */
interface QuickTourLoadingEventEmitter {

    fun emitEvent(event: QuickTourLoadingEvent)

}
