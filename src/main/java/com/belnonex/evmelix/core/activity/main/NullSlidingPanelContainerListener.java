/*
 * A null-object listener whose callbacks all do nothing. Its single shared INSTANCE is the default
 * left and right listener in AbstractSlidingPanelContainer, so event forwarding needs no null
 * checks.
 */
package com.belnonex.evmelix.core.activity.main;

import android.view.View;

import com.belnonex.evmelix.core.activity.main.interfaces.SlidingPanelContainerListener;

public class NullSlidingPanelContainerListener implements SlidingPanelContainerListener {

    public static NullSlidingPanelContainerListener INSTANCE = new NullSlidingPanelContainerListener();

    private NullSlidingPanelContainerListener() {
    }

    @Override
    public void onSlide(View view, float slideOffset) {

    }

    @Override
    public void onOpened(View view) {

    }

    @Override
    public void onClosed(View view) {

    }
}
