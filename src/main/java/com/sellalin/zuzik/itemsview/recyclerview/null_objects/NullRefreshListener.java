/*
 * Refresh listener that ignores the visible position range it receives; one shared INSTANCE, typed
 * as the interface.
 */
package com.sellalin.zuzik.itemsview.recyclerview.null_objects;

import com.sellalin.zuzik.itemsview.recyclerview.interfaces.RefreshListener;

public class NullRefreshListener implements RefreshListener {

    public static final RefreshListener INSTANCE = new NullRefreshListener();

    private NullRefreshListener() {
    }

    @Override
    public void onRefresh(int firstVisibleItemPosition, int lastVisibleItemPosition) {
        // do nothing
    }
}
