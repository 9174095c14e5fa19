/*
 * Holds the left and right pane listeners shared by both pane adapters in this package; the
 * setters are final, and subclasses read the listeners through the protected getters each time
 * they forward an event from their layout.
 */
package com.belnonex.evmelix.core.activity.main;

import com.belnonex.evmelix.core.activity.main.interfaces.SlidingPaneContainer;
import com.belnonex.evmelix.core.activity.main.interfaces.SlidingPanelContainerListener;

abstract class AbstractSlidingPanelContainer implements SlidingPaneContainer {

    /**
     * Both listeners start as the shared no-op instance, so subclasses can forward events before
     * any setter runs without checking for null.
     */
    private SlidingPanelContainerListener leftPanelListener = NullSlidingPanelContainerListener.INSTANCE;
    private SlidingPanelContainerListener rightPanelListener = NullSlidingPanelContainerListener.INSTANCE;

    AbstractSlidingPanelContainer() {
    }

    @Override
    public final void setLeftNavigationPaneListener(SlidingPanelContainerListener listener) {
        leftPanelListener = listener;
    }

    @Override
    public final void setRightNavigationPaneListener(SlidingPanelContainerListener listener) {
        rightPanelListener = listener;
    }

    protected final SlidingPanelContainerListener getLeftPanelListener() {
        return leftPanelListener;
    }

    protected final SlidingPanelContainerListener getRightPanelListener() {
        return rightPanelListener;
    }
}
