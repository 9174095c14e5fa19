/*
 * Stops the sliding pane from being dragged open by gestures that start away from the left edge
 * while it is closed. Each down event stores its x position. On a later move, if that position is
 * past edgeSlop and the pane is closed, the base layout gets a cancel instead of the move.
 */
package com.belnonex.evmelix.views.navigationpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.view.MotionEventCompat;

import com.belnonex.evmelix.R;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

public class CrossFadeSlidingPaneLayout extends SlidingPaneLayout {

    private float downX;
    /**
     * Pixel threshold: the system's scaled edge slop plus the panel's inner left padding. A down
     * at or left of it can still start a drag.
     */
    private final float edgeSlop;

    public CrossFadeSlidingPaneLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CrossFadeSlidingPaneLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        edgeSlop =
                ViewConfiguration.get(context).getScaledEdgeSlop() + context.getResources().getDimension(R.dimen.navigation_panel_content_padding_inner_left);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (MotionEventCompat.getActionMasked(ev)) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // cancel drags that start away from the left edge while the pane is closed
                if (downX > edgeSlop && !isOpen()) {
                    // The cancel goes to a copy so the caller's event stays untouched. The copy is
                    // recycled because obtain takes it from a shared pool, and the base layout's
                    // answer for the cancel is returned.
                    MotionEvent event = MotionEvent.obtain(ev);
                    event.setAction(MotionEvent.ACTION_CANCEL);
                    boolean intercepted = super.onInterceptTouchEvent(event);
                    event.recycle();
                    return intercepted;
                }
                break;
            default:
                break;

        }
        return super.onInterceptTouchEvent(ev);
    }

}
