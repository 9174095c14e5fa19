/*
 * Strategy that inspects an ItemsView and returns whether select mode should now close.
 */
package com.sellalin.zuzik.itemsview.recyclerview.interfaces;

import com.sellalin.zuzik.itemsview.recyclerview.items_view.ItemsView;

public interface SelectModeClosingStrategy {
    boolean shouldCloseSelectMode(ItemsView itemsView);
}
