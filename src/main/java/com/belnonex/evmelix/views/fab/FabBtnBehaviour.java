/*
 * Lifts a single floating action button above any overlapping Snackbar, and hides or shows it as
 * vertical nested scrolling consumes distance. Each overridden CoordinatorLayout callback casts
 * the child to FloatingActionButton and passes it to a public helper, so the behaviour must only
 * be attached to that type. Snackbar layouts are declared as dependencies, so any change to one
 * recomputes the offset from all overlapping snackbars.
 */
package com.belnonex.evmelix.views.fab;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

/**
 *  CoordinatorLayout Behaviour implementation for a single {@link FloatingActionButton}. Hides the button on
 *  vertical nested scrolling and moves the button up when a Snackbar appears.
 */
public class FabBtnBehaviour extends CoordinatorLayout.Behavior {

    /**
     * Returns the most negative lift among snackbars that overlap the button. It starts from 0, so
     * an absent or non-overlapping snackbar leaves the button where it is. Example: a 48px
     * snackbar at translationY 0 gives 0 - 48 = -48. While it slides in at translationY 30, it
     * gives -18. Once translationY exceeds the height, the value is positive and min keeps 0.
     */
    private float computeSnackbarOffset(CoordinatorLayout coordinatorLayout, FloatingActionButton menu) {
        float offset = 0;
        final List<View> dependencies = coordinatorLayout.getDependencies(menu);
        final int dependenciesSize = dependencies.size();

        for (int i = 0; i < dependenciesSize; i++) {
            final View view = dependencies.get(i);
            if (view instanceof Snackbar.SnackbarLayout && coordinatorLayout.doViewsOverlap(menu, view)) {
                offset = Math.min(offset, ViewCompat.getTranslationY(view) - view.getHeight());
            }
        }
        return offset;
    }

    public boolean isSnackbarDependency(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    public boolean translateForSnackbar(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View snackbar) {
        // The offset is recomputed from all overlapping snackbars rather than from the passed
        // view, so stacked snackbars lift the button by the largest overlap.
        float offset = computeSnackbarOffset(coordinatorLayout, child);
        child.setTranslationY(offset);
        return false;
    }

    public void handleNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton menu, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        super.onNestedScroll(coordinatorLayout, menu, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        // A positive consumed dy means the content scrolled toward its end, which hides the button
        // with animation. A negative value shows it, and zero leaves it unchanged.
        if (dyConsumed > 0) {
            menu.hide(true);
        } else if (dyConsumed < 0) {
            menu.show(true);
        }
    }

    public boolean shouldStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton menu, View directTargetChild, View target, int axes, int type) {
        // Only an exact vertical axis is accepted here. A combined vertical and horizontal mask
        // does not equal SCROLL_AXIS_VERTICAL, so it is left to the base class.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, menu, directTargetChild, target, axes, type);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return isSnackbarDependency(parent, (FloatingActionButton) child, dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        return translateForSnackbar(parent, (FloatingActionButton) child, dependency);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View menu, View directTargetChild, View target, int axes, int type) {
        return shouldStartNestedScroll(coordinatorLayout, (FloatingActionButton) menu, directTargetChild, target, axes, type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View menu, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        handleNestedScroll(coordinatorLayout, (FloatingActionButton) menu, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
    }

}
