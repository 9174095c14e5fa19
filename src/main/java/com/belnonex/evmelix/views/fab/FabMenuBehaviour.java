/*
 * Keeps a FabView's buttons above a Snackbar and hides or shows them during vertical nested
 * scrolling. Each overridden CoordinatorLayout callback casts the child to FabView and delegates
 * to a public helper, so the behaviour must only be attached to FabView. The lift is applied to
 * each direct child of the FabView rather than to the FabView itself, and it is undone when the
 * snackbar is removed.
 */
package com.belnonex.evmelix.views.fab;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.snackbar.Snackbar;

/**
 *  CoordinatorLayout Behaviour implementation for the {@link FabView}. Hides the FAB menu on
 *  vertical nested scrolling and moves the FAB menu up when a Snackbar appears.
 */
public class FabMenuBehaviour extends CoordinatorLayout.Behavior {

    public boolean isSnackbarDependency(CoordinatorLayout parent, FabView child, View dependency) {
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    public void resetChildTranslation(CoordinatorLayout parent, FabView child, View dependency) {
        // Every child is put back to zero translation once the snackbar leaves, because
        // onDependentViewChanged no longer runs to lower them.
        super.onDependentViewRemoved(parent, child, dependency);
        for (int index = 0; index < child.getChildCount(); index ++) {
            child.getChildAt(index).setTranslationY(0);
        }
    }

    public boolean translateChildren(CoordinatorLayout parent, FabView child, View dependency) {
        // Uses only the changed snackbar and does not test overlap. Example: a 48px snackbar at
        // translationY 10 gives y = -38, so each child moves up 38px. A snackbar slid further down
        // than its height gives a positive y, and min clamps the lift to 0.
        float y = dependency.getTranslationY() - dependency.getHeight();
        float translationY = Math.min(0, y);
        for (int index = 0; index < child.getChildCount(); index++) {
            child.getChildAt(index).setTranslationY(translationY);
        }
        return true;
    }

    public void handleNestedScroll(CoordinatorLayout coordinatorLayout, FabView menu, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        super.onNestedScroll(coordinatorLayout, menu, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        // Hiding and showing go through FabView, which forwards to the current strategy, so the
        // empty strategy ignores scrolling.
        if (dyConsumed > 0) {
            menu.hideFab();
        } else if (dyConsumed < 0) {
            menu.showFab();
        }
    }

    public boolean shouldStartNestedScroll(CoordinatorLayout coordinatorLayout, FabView menu, View directTargetChild, View target, int axes, int type) {
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, menu, directTargetChild, target, axes, type);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return isSnackbarDependency(parent, (FabView) child, dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        return translateChildren(parent, (FabView) child, dependency);
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
        resetChildTranslation(parent, (FabView) child, dependency);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View menu, View directTargetChild, View target, int axes, int type) {
        return shouldStartNestedScroll(coordinatorLayout, (FabView) menu, directTargetChild, target, axes, type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View menu, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        handleNestedScroll(coordinatorLayout, (FabView) menu, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
    }

}
