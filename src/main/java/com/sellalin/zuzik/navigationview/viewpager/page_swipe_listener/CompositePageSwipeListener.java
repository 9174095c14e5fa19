/*
 * Fans one page-swipe event out to many listeners, so several observers can share a single
 * PageSwipeListener slot. Adding, removing and notifying all work on the same list, and listeners
 * are called in the order they were added.
 */
package com.sellalin.zuzik.navigationview.viewpager.page_swipe_listener;

import java.util.ArrayList;
import java.util.List;

public class CompositePageSwipeListener implements PageSwipeListener {
    private List<PageSwipeListener> listeners = new ArrayList<>();

    public void addListener(PageSwipeListener listener) {
        // Duplicates are detected by equals, so a listener added twice is notified once and a
        // single remove drops it.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PageSwipeListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onUserSwipePage(int from, int to) {
        for (PageSwipeListener listener : listeners) {
            listener.onUserSwipePage(from, to);
        }
    }
}
