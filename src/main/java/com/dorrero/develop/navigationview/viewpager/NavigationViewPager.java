/*
 * Wraps the support ViewPager so finger swiping between pages can be switched off and on at run
 * time.
 */
package com.dorrero.develop.navigationview.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NavigationViewPager extends ViewPager {

    /**
     * Starts true, so the pager swipes normally until disableSwipe is called.
     */
    private boolean swipeEnabled = true;

    public NavigationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enableSwipe() {
        swipeEnabled = true;
    }

    public void disableSwipe() {
        swipeEnabled = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            // When swiping is off, the && skips the superclass, so the pager never intercepts the
            // gesture. An IllegalArgumentException from the superclass is reported as not handled.
            return swipeEnabled && super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException ex) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // The same gate as the intercept path, applied to touches the pager already receives.
            return swipeEnabled && super.onTouchEvent(event);
        } catch (IllegalArgumentException ex) {
            return false;
        }
    }
}
