/*
 * Contract for a view that shows a wrapped item and a separate resource of type V, returns the
 * wrapper it shows, and takes a select-mode listener.
 */
package com.sellalin.zuzik.itemsview.recyclerview.interfaces;

import com.sellalin.zuzik.itemsview.recyclerview.ItemWrapper;

public interface ItemView<T, V> {
    void display(ItemWrapper<T> obj);
    void displayExternalResource(V obj);
    ItemWrapper<T> getEntity();
    void setItemViewSelectModeListener(ItemViewSelectModeListener<T> l);
}
