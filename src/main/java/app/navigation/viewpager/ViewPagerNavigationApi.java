package app.navigation.viewpager;

import androidx.viewpager.widget.ViewPager;

import events.NavigationListener;

/**
 * Enabling and disabling paging only toggles user swiping on the pager.
 */
public interface ViewPagerNavigationApi {

    void enablePaging();

    ViewPager getViewPager();

    void disablePaging();

    void addListener(NavigationListener listener);

    void removeListener(NavigationListener listener);
}
