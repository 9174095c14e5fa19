package app.messaging

import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event.QuickTourLoadingEvent

/**
 * Side that reports quick tour loading events.
 */
interface EventPublisher {
    fun post(event: QuickTourLoadingEvent)
}
