/*
 * Drives the side panes on tablets with two separate SlidingPaneContainers. One is built around
 * tabletSlidingPanelContainer and serves only the left pane. The other is built around
 * drawer_layout and serves only the right pane. Each method calls only the container for its side,
 * so listeners, open-state queries and toggles never cross over.
 */
package com.belnonex.evmelix.activity.main;

import android.app.Activity;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.activity.main.SlidingPaneContainerFactory;
import com.belnonex.evmelix.core.activity.main.interfaces.SlidingPaneContainer;
import com.belnonex.evmelix.core.activity.main.interfaces.SlidingPaneStrategy;
import com.belnonex.evmelix.core.activity.main.interfaces.SlidingPanelContainerListener;

public class TabletSlidingPaneStrategy implements SlidingPaneStrategy {

    private final SlidingPaneContainer leftPaneContainer;
    private final SlidingPaneContainer rightPaneContainer;

    /**
     * Both views are looked up in the activity's current layout, so it must already contain both
     * ids before this constructor runs.
     */
    public TabletSlidingPaneStrategy(Activity activity) {
        leftPaneContainer = SlidingPaneContainerFactory.createSlidingPaneContainer(
                activity.findViewById(R.id.tabletSlidingPanelContainer), true, false);
        rightPaneContainer = SlidingPaneContainerFactory.createSlidingPaneContainer(
                activity.findViewById(R.id.drawer_layout), true, false);
    }

    @Override
    public void setLeftNavigationPaneListener(SlidingPanelContainerListener slidingPanelContainerListener) {
        // Only the left container gets a left-pane listener; the right container's left side is
        // never given one here.
        leftPaneContainer.setLeftNavigationPaneListener(slidingPanelContainerListener);
    }

    @Override
    public void setRightNavigationPaneListener(SlidingPanelContainerListener slidingPanelContainerListener) {
        rightPaneContainer.setRightNavigationPaneListener(slidingPanelContainerListener);
    }

    /**
     * Reads the left container's state and calls the opposite action. For example, an open left
     * pane is closed and a closed one is opened.
     */
    @Override
    public void toggleLeftPane() {
        if (leftPaneContainer.isLeftPaneOpen()) {
            leftPaneContainer.closeLeftPane();
        } else {
            leftPaneContainer.openLeftPane();
        }
    }

    @Override
    public void toggleRightPane() {
        // Checks and changes only the right container, independent of the left pane's state.
        if (rightPaneContainer.isRightPaneOpen()) {
            rightPaneContainer.closeRightPane();
        } else {
            rightPaneContainer.openRightPane();
        }
    }

    @Override
    public boolean isLeftPaneOpen() {
        return leftPaneContainer.isLeftPaneOpen();
    }

    @Override
    public void closeLeftPane() {
        leftPaneContainer.closeLeftPane();
    }

    @Override
    public boolean isRightPaneOpen() {
        return rightPaneContainer.isRightPaneOpen();
    }

    @Override
    public void closeRightPane() {
        rightPaneContainer.closeRightPane();
    }
}
