/*
 * Chooses a SlidingPaneContainer implementation from the runtime type of the root view. A
 * SlidingPaneLayout gets a one-pane adapter that ignores both allow flags, and a DrawerLayout gets
 * a two-drawer adapter that uses them. Any other view type raises a RuntimeException.
 */
package com.belnonex.evmelix.core.activity.main;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import com.belnonex.evmelix.core.activity.main.interfaces.SlidingPaneContainer;

public final class SlidingPaneContainerFactory {

    private SlidingPaneContainerFactory() {
        // Throwing here stops even reflective instantiation of this static-only holder.
        throw new AssertionError();
    }

    public static SlidingPaneContainer createSlidingPaneContainer(View rootView,
                                                                  boolean allowOpenLeftPanelByUser,
                                                                  boolean allowOpenRightPanelByUser) {
        // SlidingPaneLayout is tested first; a null rootView matches neither branch and fails with
        // NullPointerException while the error message is built.
        if (rootView instanceof SlidingPaneLayout) {
            return new SlidingPaneSlidingPanelContainer((SlidingPaneLayout) rootView);
        } else if (rootView instanceof DrawerLayout) {
            return new DrawerSlidingPanelContainer((DrawerLayout) rootView, allowOpenLeftPanelByUser, allowOpenRightPanelByUser);
        } else {
            // The message names the interface and the view type that was passed.
            throw new RuntimeException(String.format("%s for %s doesn't exist",
                    SlidingPaneContainer.class.getSimpleName(),
                    rootView.getClass().getSimpleName()));
        }
    }
}
