/*
 * Hook that applies a decoration to an ItemsView instance.
 */
package com.sellalin.zuzik.itemsview.recyclerview.interfaces;

import com.sellalin.zuzik.itemsview.recyclerview.items_view.ItemsView;

public interface ItemsViewDecoration {
    void decorate(ItemsView itemsView);
}
