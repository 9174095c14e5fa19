/*
 * Drives both side panes on phones through a single SlidingPaneContainer built around the
 * phoneSlidingPanelContainer view. Listener setters, open-state queries and close calls are
 * forwarded unchanged to that one container. Each toggle reads the pane's open state and then
 * calls the opposite action.
 */
package com.belnonex.evmelix.activity.main;

import android.app.Activity;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.activity.main.SlidingPaneContainerFactory;
import com.belnonex.evmelix.core.activity.main.interfaces.SlidingPaneContainer;
import com.belnonex.evmelix.core.activity.main.interfaces.SlidingPaneStrategy;
import com.belnonex.evmelix.core.activity.main.interfaces.SlidingPanelContainerListener;

public class PhoneSlidingPaneStrategy implements SlidingPaneStrategy {

    private final SlidingPaneContainer slidingPaneContainer;

    public PhoneSlidingPaneStrategy(Activity activity) {
        // The activity's layout must already be set, or findViewById returns no container for the
        // factory to wrap. The flags true and false are passed through to the factory as given.
        slidingPaneContainer = SlidingPaneContainerFactory.createSlidingPaneContainer(
                activity.findViewById(R.id.phoneSlidingPanelContainer), true, false);
    }

    @Override
    public void setLeftNavigationPaneListener(SlidingPanelContainerListener slidingPanelContainerListener) {
        slidingPaneContainer.setLeftNavigationPaneListener(slidingPanelContainerListener);
    }

    @Override
    public void setRightNavigationPaneListener(SlidingPanelContainerListener slidingPanelContainerListener) {
        slidingPaneContainer.setRightNavigationPaneListener(slidingPanelContainerListener);
    }

    /**
     * Closes the left pane when it is open, otherwise opens it; toggleRightPane works the same way
     * for the right pane.
     */
    @Override
    public void toggleLeftPane() {
        if (slidingPaneContainer.isLeftPaneOpen()) {
            slidingPaneContainer.closeLeftPane();
        } else {
            slidingPaneContainer.openLeftPane();
        }
    }

    @Override
    public void toggleRightPane() {
        if (slidingPaneContainer.isRightPaneOpen()) {
            slidingPaneContainer.closeRightPane();
        } else {
            slidingPaneContainer.openRightPane();
        }
    }

    @Override
    public boolean isLeftPaneOpen() {
        return slidingPaneContainer.isLeftPaneOpen();
    }

    @Override
    public void closeLeftPane() {
        slidingPaneContainer.closeLeftPane();
    }

    @Override
    public boolean isRightPaneOpen() {
        return slidingPaneContainer.isRightPaneOpen();
    }

    @Override
    public void closeRightPane() {
        slidingPaneContainer.closeRightPane();
    }
}
