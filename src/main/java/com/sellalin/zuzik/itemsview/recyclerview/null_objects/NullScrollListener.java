/*
 * Scroll listener whose before-scroll and after-scroll hooks both do nothing, exposed as one
 * shared INSTANCE.
 */
package com.sellalin.zuzik.itemsview.recyclerview.null_objects;

import com.sellalin.zuzik.itemsview.recyclerview.items_view.ScrollListener;

public class NullScrollListener implements ScrollListener {
    public static final ScrollListener INSTANCE = new NullScrollListener();

    private NullScrollListener() {
    }

    @Override
    public void onBeforeScroll() {
        // do nothing
    }

    @Override
    public void onAfterScrolled() {
        // do nothing
    }
}
