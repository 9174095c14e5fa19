/*
 * A contract for a left and a right pane: query, open and close each side, plus one event listener
 * per side.
 */
package com.belnonex.evmelix.core.activity.main.interfaces;

public interface SlidingPaneContainer {

    boolean isLeftPaneOpen();

    void closeLeftPane();

    void openLeftPane();

    boolean isRightPaneOpen();

    void openRightPane();

    void closeRightPane();

    void setLeftNavigationPaneListener(SlidingPanelContainerListener listener);

    void setRightNavigationPaneListener(SlidingPanelContainerListener listener);
}
