/*
 * Long-click listener that does nothing, shared as one instance for every item type.
 */
package com.sellalin.zuzik.itemsview.recyclerview.null_objects;

import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemLongClickListener;

public class NullItemLongClickListener<T> implements ItemLongClickListener<T> {

    private static final NullItemLongClickListener INSTANCE = new NullItemLongClickListener();
    /**
     * The raw instance is returned unchecked; the ignored item makes T irrelevant.
     */
    public static <T> NullItemLongClickListener<T> getInstance() {
        return INSTANCE;
    }

    private NullItemLongClickListener() {
    }


    @Override
    public void onItemLongClicked(T item) {
        // do nothing
    }
}
