/*
 * Selection listener that ignores both single-item and select-all events, shared as one instance.
 */
package com.sellalin.zuzik.itemsview.recyclerview.null_objects;

import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemSelectedListener;

public class NullItemSelectedListener<T> implements ItemSelectedListener<T> {

    private static final NullItemSelectedListener INSTANCE = new NullItemSelectedListener();

    /**
     * One raw instance covers every T because no item is ever read.
     */
    public static <T> NullItemSelectedListener<T> getInstance() {
        return INSTANCE;
    }

    private NullItemSelectedListener() {
    }

    @Override
    public void onItemSelected(T item) {
        // do nothing
    }

    /**
     * Select-all notifications are ignored as well.
     */
    @Override
    public void onAllItemsSelected() {

    }
}
