package com.belnonex.evmelix.views.navigationpanel;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical list layout for the navigation panel whose scrolling can be switched off while the
 * panel is collapsed.
 */
public class CustomLayoutManager extends LinearLayoutManager {

    private boolean scrollEnabled = true;

    public CustomLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}
