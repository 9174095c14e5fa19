/*
 * A pane contract like SlidingPaneContainer, but with toggle calls where that one has explicit
 * open calls.
 */
package com.belnonex.evmelix.core.activity.main.interfaces;

public interface SlidingPaneStrategy {

    boolean isLeftPaneOpen();

    void closeLeftPane();

    boolean isRightPaneOpen();

    void closeRightPane();

    void toggleLeftPane();

    void toggleRightPane();

    void setLeftNavigationPaneListener(SlidingPanelContainerListener listener);

    void setRightNavigationPaneListener(SlidingPanelContainerListener listener);
}
