/*
 * Unchecked exception with a fixed message saying the layout must hold a ViewPager with id
 * viewPager.
 */
package com.dorrero.develop.navigationview.viewpager.exception;

public class ViewPagerNavigationViewLayoutDoesNotContainViewPagerException extends RuntimeException {

    public ViewPagerNavigationViewLayoutDoesNotContainViewPagerException() {
        super("Layout must contain ViewPager with id R.id.viewPager");
    }
}
