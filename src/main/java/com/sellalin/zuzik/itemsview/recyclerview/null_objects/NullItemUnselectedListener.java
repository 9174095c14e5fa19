/*
 * Unselect listener that ignores every item it is told about, shared as one instance.
 */
package com.sellalin.zuzik.itemsview.recyclerview.null_objects;

import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemUnselectedListener;

public class NullItemUnselectedListener<T> implements ItemUnselectedListener<T>  {

    private static final NullItemUnselectedListener INSTANCE = new NullItemUnselectedListener();

    /**
     * The raw instance stands in for any T, since the item argument is never used.
     */
    public static <T> NullItemUnselectedListener<T> getInstance() {
        return INSTANCE;
    }

    private NullItemUnselectedListener() {
    }

    @Override
    public void onItemUnselected(T item) {
        // do nothing
    }

}
