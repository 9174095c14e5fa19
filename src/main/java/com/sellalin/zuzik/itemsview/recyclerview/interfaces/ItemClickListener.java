/*
 * Callback handed the item of type T that was clicked.
 */
package com.sellalin.zuzik.itemsview.recyclerview.interfaces;

public interface ItemClickListener<T> {
    void onItemClicked(T item);
}
