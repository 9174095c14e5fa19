/*
 * Left and right pixel insets for one grid column.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.view

internal data class Span(
        val left: Int,
        val right: Int)
