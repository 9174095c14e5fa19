/*
 * Callback receiving the ItemView of an item that has disappeared.
 */
package com.sellalin.zuzik.itemsview.recyclerview.interfaces;

public interface ItemDisappearListener<Item, ExternalResource> {
    void onItemDisappeared(ItemView<Item, ExternalResource> itemView);
}
