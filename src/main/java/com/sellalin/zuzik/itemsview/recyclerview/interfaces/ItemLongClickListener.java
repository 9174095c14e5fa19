/*
 * Callback handed the item of type T that was long-clicked.
 */
package com.sellalin.zuzik.itemsview.recyclerview.interfaces;

public interface ItemLongClickListener<T> {
    void onItemLongClicked(T item);
}
