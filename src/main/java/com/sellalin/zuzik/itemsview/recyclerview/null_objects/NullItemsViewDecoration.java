/*
 * Decoration that leaves the items view as it is; the single INSTANCE is typed as the interface.
 */
package com.sellalin.zuzik.itemsview.recyclerview.null_objects;

import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemsViewDecoration;
import com.sellalin.zuzik.itemsview.recyclerview.items_view.ItemsView;

public class NullItemsViewDecoration implements ItemsViewDecoration {
    public static final ItemsViewDecoration INSTANCE = new NullItemsViewDecoration();
    /**
     * Private, so no other instance can be made.
     */
    private NullItemsViewDecoration() {
    }

    @Override
    public void decorate(ItemsView itemsView) {
        // do nothing
    }
}
