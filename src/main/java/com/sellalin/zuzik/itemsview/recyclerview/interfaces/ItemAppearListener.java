/*
 * Callback receiving the ItemView of an item that has appeared.
 */
package com.sellalin.zuzik.itemsview.recyclerview.interfaces;

public interface ItemAppearListener<Item, ExternalResource> {
    void onItemAppeared(ItemView<Item, ExternalResource> itemView);
}
