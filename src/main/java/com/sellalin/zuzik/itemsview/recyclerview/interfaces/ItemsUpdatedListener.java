/*
 * Callback handed the whole list of items after an update.
 */
package com.sellalin.zuzik.itemsview.recyclerview.interfaces;

import java.util.List;

public interface ItemsUpdatedListener<Item> {
    void onItemsUpdated(List<Item> items);
}
