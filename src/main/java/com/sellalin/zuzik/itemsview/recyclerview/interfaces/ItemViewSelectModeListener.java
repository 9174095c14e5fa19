/*
 * Callback asking that the selection status of an object change.
 */
package com.sellalin.zuzik.itemsview.recyclerview.interfaces;

public interface ItemViewSelectModeListener<T> {
    void changeSelectStatus(T obj);
}
