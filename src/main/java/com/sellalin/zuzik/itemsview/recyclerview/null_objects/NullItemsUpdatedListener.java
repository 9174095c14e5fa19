/*
 * Items-updated listener that ignores each update; the list passed in is not read.
 */
package com.sellalin.zuzik.itemsview.recyclerview.null_objects;

import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemsUpdatedListener;

import java.util.List;

public class NullItemsUpdatedListener<T> implements ItemsUpdatedListener<T> {

    private static final NullItemsUpdatedListener INSTANCE = new NullItemsUpdatedListener();

    /**
     * The raw shared instance is returned for any T.
     */
    public static <T> NullItemsUpdatedListener<T> getInstance() {
        return INSTANCE;
    }

    @Override
    public void onItemsUpdated(List<T> items) {
        // do nothing
    }
}
