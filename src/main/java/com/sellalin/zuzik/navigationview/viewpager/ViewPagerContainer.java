/*
 * Gives access to a container's pager, turns swiping on or off, and registers listeners for user
 * page swipes.
 */
package com.sellalin.zuzik.navigationview.viewpager;

import androidx.viewpager.widget.ViewPager;

import com.sellalin.zuzik.navigationview.viewpager.page_swipe_listener.PageSwipeListener;

public interface ViewPagerContainer {

    ViewPager getViewPager();

    void allowSwipe();

    void denySwipe();

    void addPageSwipeListener(PageSwipeListener listener);

    void removePageSwipeListener(PageSwipeListener listener);

}
