/*
 * Item-disappear listener that ignores every call, shared as a single instance.
 */
package com.sellalin.zuzik.itemsview.recyclerview.null_objects;

import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemDisappearListener;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemView;

public class NullItemDisappearListener<T, V> implements ItemDisappearListener<T, V> {

    private static final NullItemDisappearListener INSTANCE = new NullItemDisappearListener();
    /**
     * The raw instance is returned under any T and V; nothing is read from the item view, so the
     * generic types never matter.
     */
    public static <T, V> NullItemDisappearListener<T, V> getInstance() {
        return INSTANCE;
    }

    private NullItemDisappearListener() {
    }

    @Override
    public void onItemDisappeared(ItemView<T, V> itemView) {
        // do nothing
    }
}
