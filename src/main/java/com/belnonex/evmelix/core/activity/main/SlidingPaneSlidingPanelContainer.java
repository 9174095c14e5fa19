/*
 * Adapts a SlidingPaneLayout, which has a single sliding pane, to SlidingPaneContainer by treating
 * that pane as the left pane. Every slide, open and close event goes to the left pane listener.
 * The right pane listener can be set but is never called, openRightPane and closeRightPane do
 * nothing, and isRightPaneOpen always returns false.
 */
package com.belnonex.evmelix.core.activity.main;

import android.view.View;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

class SlidingPaneSlidingPanelContainer extends AbstractSlidingPanelContainer {

    private final SlidingPaneLayout slidingPaneLayout;

    private final SlidingPaneLayout.PanelSlideListener panelSlideListener = new SlidingPaneLayout.PanelSlideListener() {
        @Override
        public void onPanelSlide(View panel, float slideOffset) {
            // The listener is fetched on each event, so a left listener set after construction
            // receives the next event.
            getLeftPanelListener().onSlide(panel, slideOffset);
        }

        @Override
        public void onPanelOpened(View panel) {
            getLeftPanelListener().onOpened(panel);
        }

        @Override
        public void onPanelClosed(View panel) {
            getLeftPanelListener().onClosed(panel);
        }
    };

    public SlidingPaneSlidingPanelContainer(SlidingPaneLayout slidingPaneLayout) {
        this.slidingPaneLayout = slidingPaneLayout;
        // Registering in the constructor means events are forwarded for the whole life of this
        // object.
        this.slidingPaneLayout.setPanelSlideListener(panelSlideListener);
    }

    @Override
    public boolean isLeftPaneOpen() {
        return slidingPaneLayout.isOpen();
    }

    @Override
    public void closeLeftPane() {
        slidingPaneLayout.closePane();
    }

    @Override
    public void openLeftPane() {
        slidingPaneLayout.openPane();
    }

    @Override
    public void closeRightPane() {
    }

    @Override
    public boolean isRightPaneOpen() {
        return false;
    }

    @Override
    public void openRightPane() {
    }
}
