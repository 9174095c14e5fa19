/*
 * Unchecked error with a fixed message, thrown when a layout lacks the pager view it needs.
 */
package com.sellalin.zuzik.navigationview.viewpager.exception;

public class ViewPagerNavigationViewLayoutDoesNotContainViewPagerException extends RuntimeException {

    public ViewPagerNavigationViewLayoutDoesNotContainViewPagerException() {
        super("Layout must contain ViewPager with id R.id.viewPager");
    }
}
