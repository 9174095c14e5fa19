/*
 * Item-view-prepared listener that does nothing with the prepared view, kept as one raw instance
 * and returned under whatever Item, ExternalResource and view type the caller needs.
 */
package com.sellalin.zuzik.itemsview.recyclerview.null_objects;

import android.view.View;

import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemView;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemViewPreparedListener;

public class NullItemViewPreparedListener<Item, ExternalResource, V extends View & ItemView<Item, ExternalResource>> implements ItemViewPreparedListener<Item, ExternalResource, V> {

    private final static NullItemViewPreparedListener INSTANCE = new NullItemViewPreparedListener();

    /**
     * The unchecked cast is harmless here because onItemViewPrepared ignores its view, so a single
     * object works for every bound on V.
     */
    @SuppressWarnings("unchecked")
    public static <Item, ExternalResource, V extends View & ItemView<Item, ExternalResource>> NullItemViewPreparedListener<Item, ExternalResource, V> getInstance() {
        return INSTANCE;
    }

    private NullItemViewPreparedListener() {
    }

    @Override
    public void onItemViewPrepared(V item) {
        // do nothing
    }
}
