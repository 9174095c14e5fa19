/*
 * Callback pair run before and after a scroll-preserving layout change.
 */
package com.sellalin.zuzik.itemsview.recyclerview.items_view;

public interface ScrollListener {

    void onBeforeScroll();

    void onAfterScrolled();
}
