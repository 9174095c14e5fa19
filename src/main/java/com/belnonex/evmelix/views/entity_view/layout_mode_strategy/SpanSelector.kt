/*
 * Picks a grid span width from an item's view type and position.
 */
package com.belnonex.evmelix.views.entity_view.layout_mode_strategy

interface SpanSelector {
    fun getItemSpanWidth(viewType: Int, position: Int): GridSpanWidth
}
