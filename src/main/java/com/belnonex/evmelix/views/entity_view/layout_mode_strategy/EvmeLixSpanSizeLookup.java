/*
 * Tells a GridLayoutManager how many columns each adapter position spans, using the view type that
 * the supplied function returns for it. Progress rows always fill the row; other types ask an
 * optional SpanSelector, which can choose one column or the full row.
 */
package com.belnonex.evmelix.views.entity_view.layout_mode_strategy;

import androidx.arch.core.util.Function;
import androidx.recyclerview.widget.GridLayoutManager;

class EvmeLixSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    /**
     * Reserved view type for the progress row; getProgressItemViewType in the strategy returns it.
     */
    public static final int PROGRESS_ITEM_VIEW_TYPE = Integer.MIN_VALUE;
    private static final int DEFAULT_SPAN_SIZE = 1;

    private final SpanSelector spanSelector;
    private final Function<Integer, Integer> getViewTypeByPosition;
    private final int gridColumnsCount;

    EvmeLixSpanSizeLookup(
            Function<Integer, Integer> getViewTypeByPosition,
            SpanSelector spanSelector,
            int gridColumnsCount
    ) {
        this.getViewTypeByPosition = getViewTypeByPosition;
        this.spanSelector = spanSelector;
        this.gridColumnsCount = gridColumnsCount;
    }

    @Override
    public int getSpanSize(int position) {
        int viewType = getViewTypeByPosition.apply(position);
        if (viewType == PROGRESS_ITEM_VIEW_TYPE) {
            return gridColumnsCount;
        }
        // A null selector, or a width that is neither DefaultSpanWidth nor MaxSpanWidth, falls
        // back to one column; with 4 columns, MaxSpanWidth gives 4.
        if (spanSelector != null) {
            GridSpanWidth itemSpanWidth = spanSelector.getItemSpanWidth(viewType, position);
            if (itemSpanWidth instanceof GridSpanWidth.DefaultSpanWidth) {
                return DEFAULT_SPAN_SIZE;
            } else if (itemSpanWidth instanceof GridSpanWidth.MaxSpanWidth) {
                return gridColumnsCount;
            }
        }
        return DEFAULT_SPAN_SIZE;
    }
}
