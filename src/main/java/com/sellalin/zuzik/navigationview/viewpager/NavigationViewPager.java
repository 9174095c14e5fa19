/*
 * ViewPager whose touch handling can be switched off. When swipe is denied, both touch hooks
 * return false without reaching the pager, so pages change only from code.
 * IllegalArgumentException from the base touch handling is swallowed and the event is reported as
 * unhandled.
 */
package com.sellalin.zuzik.navigationview.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NavigationViewPager extends ViewPager {

    /**
     * Starts true, so swiping works until denySwipe is called.
     */
    private boolean allowSwipe = true;

    public NavigationViewPager(Context context) {
        super(context);
    }

    public NavigationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            if (allowSwipe) {
                return super.onTouchEvent(ev);
            }
        } catch (IllegalArgumentException ignored) {
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            if (allowSwipe) {
                return super.onInterceptTouchEvent(ev);
            }
        } catch (IllegalArgumentException ignored) {
        }
        return false;
    }


    public void allowSwipe() {
        allowSwipe = true;
    }

    public void denySwipe() {
        allowSwipe = false;
    }
}
