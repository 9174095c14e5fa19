package com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event

/**
 * Lists quick tour loading events, and loading failure is the only one.
 */
enum class QuickTourLoadingEvent {
    LOADING_FAILED
}
