/*
 * Item-appear listener that does nothing, kept as one raw-typed instance and handed out under any
 * type arguments.
 */
package com.sellalin.zuzik.itemsview.recyclerview.null_objects;

import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemAppearListener;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemView;

public class NullItemAppearListener<Item, ExternalResource> implements ItemAppearListener<Item, ExternalResource> {

    private final static NullItemAppearListener INSTANCE = new NullItemAppearListener();

    /**
     * The unchecked cast of the single raw instance cannot go wrong in use because onItemAppeared
     * never reads its argument, so one object serves every Item and ExternalResource pairing.
     */
    @SuppressWarnings("unchecked")
    public static  <T, ExternalResource> NullItemAppearListener<T, ExternalResource> getInstance() {
        return INSTANCE;
    }

    private NullItemAppearListener() {
    }

    @Override
    public void onItemAppeared(ItemView<Item, ExternalResource> itemView) {
        // do nothing
    }
}
