/*
 * Picks a grid span width from each item's view type. Directories take the full width and ordinary
 * items take the default width, while undefined types depend on the last directory position this
 * instance has seen.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.factory.grid

import com.belnonex.evmelix.views.entity_view.layout_mode_strategy.GridSpanWidth
import com.belnonex.evmelix.views.entity_view.layout_mode_strategy.SpanSelector

class GridSpanSelector : SpanSelector {

    private var lastMaxSpanPosition = -1

    override fun getItemSpanWidth(viewType: Int, position: Int): GridSpanWidth {
        val type = GridItemType.getTypeFromInt(viewType)
        return when (type) {
            GridItemType.ITEM -> GridSpanWidth.DefaultSpanWidth
            GridItemType.DIRECTORY -> {
                lastMaxSpanPosition = position
                GridSpanWidth.MaxSpanWidth
            }
            // For example, after a directory at position 4, an undefined item at position 3 gets
            // full width and one at 5 gets default. Before any directory, the value is -1, so
            // every position gets default width.
            GridItemType.NOT_DEFINED -> {
                if (position > lastMaxSpanPosition) GridSpanWidth.DefaultSpanWidth
                else GridSpanWidth.MaxSpanWidth
            }
        }
    }

}
