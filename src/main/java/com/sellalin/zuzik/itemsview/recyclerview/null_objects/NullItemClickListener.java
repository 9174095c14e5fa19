/*
 * Click listener that ignores every click, shared as one instance for any item type.
 */
package com.sellalin.zuzik.itemsview.recyclerview.null_objects;

import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemClickListener;

public class NullItemClickListener<T> implements ItemClickListener<T> {

    private static final NullItemClickListener INSTANCE = new NullItemClickListener();
    /**
     * One raw instance serves every T, since onItemClicked never touches the item.
     */
    public static <T> NullItemClickListener<T> getInstance() {
        return INSTANCE;
    }

    private NullItemClickListener() {
    }

    @Override
    public void onItemClicked(T item) {
        // do nothing
    }
}
