/*
 * Controls for a pager-based navigation view: turning swiping on or off, reaching its ViewPager,
 * and registering swipe listeners.
 */
package app.navigation.viewpager;

import androidx.viewpager.widget.ViewPager;

import com.sellalin.zuzik.navigationview.viewpager.page_swipe_listener.PageSwipeListener;

public interface ViewPagerNavigationApi {

    void enablePaging();

    ViewPager getViewPager();

    void disablePaging();

    void addListener(PageSwipeListener listener);

    void removeListener(PageSwipeListener listener);
}
