package paged;

import androidx.viewpager.widget.ViewPager;

import com.sellalin.zuzik.navigationview.viewpager.page_swipe_listener.PageSwipeListener;

/**
 * A screen that shows its pages in a view pager, which the breadcrumbs follow. The breadcrumbs
 * either move with the app bar or stay fixed.
 */
public interface PagedNavigationView {
    ViewPager getViewPager();

    void addSwipeListener(PageSwipeListener listener);

    void removeSwipeListener(PageSwipeListener listener);

    void enableMovableBreadcrumbs();

    void disableMovableBreadcrumbs();
}
