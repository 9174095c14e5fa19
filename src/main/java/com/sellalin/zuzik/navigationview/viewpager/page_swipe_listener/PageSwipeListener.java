/*
 * Callback for a page change made by a user swipe, given the source and target pages.
 */
package com.sellalin.zuzik.navigationview.viewpager.page_swipe_listener;

public interface PageSwipeListener {

    void onUserSwipePage(int from, int to);

}
