/*
 * Closing strategy that keeps select mode open whatever the selection becomes, even when nothing
 * is selected.
 */
package com.sellalin.zuzik.itemsview.recyclerview.items_view_select_mode_closing_behavior;

import com.sellalin.zuzik.itemsview.recyclerview.interfaces.SelectModeClosingStrategy;
import com.sellalin.zuzik.itemsview.recyclerview.items_view.ItemsView;

public class DoNotCloseSelectModeWhenSelectionChangedStrategy implements SelectModeClosingStrategy {
    @Override
    public boolean shouldCloseSelectMode(ItemsView itemsView) {
        // Constant false; the items view passed in is not read.
        return false;
    }
}
