/*
 * Selection callback with one method per selected item, another for all.
 */
package com.sellalin.zuzik.itemsview.recyclerview.interfaces;

public interface ItemSelectedListener<T> {
    void onItemSelected(T item);
    void onAllItemsSelected();
}
