/*
 * Callback handed the item of type T that got unselected.
 */
package com.sellalin.zuzik.itemsview.recyclerview.interfaces;

public interface ItemUnselectedListener<T> {
    void onItemUnselected(T item);
}
