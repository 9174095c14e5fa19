/*
 * Closing strategy that ends select mode exactly when the items view has nothing left selected.
 */
package com.sellalin.zuzik.itemsview.recyclerview.items_view_select_mode_closing_behavior;

import com.sellalin.zuzik.itemsview.recyclerview.interfaces.SelectModeClosingStrategy;
import com.sellalin.zuzik.itemsview.recyclerview.items_view.ItemsView;

public class CloseSelectModeWhenZeroItemsSelectedStrategy implements SelectModeClosingStrategy {
    @Override
    public boolean shouldCloseSelectMode(ItemsView itemsView) {
        // True only for an empty selection, so any remaining selected item keeps the mode open.
        return itemsView.getSelectedItems().isEmpty();
    }
}
