/*
 * A LinearLayoutManager that also implements ItemLayoutManager with predictive item animations
 * switched off. Returning false from supportsPredictiveItemAnimations makes RecyclerView skip the
 * pre-layout pass that animates items entering or leaving from off-screen positions. The
 * onLayoutChildren override adds nothing beyond the superclass call.
 */
package com.belnonex.evmelix.views.filemanager.entity_view.layout.manager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import layout.ItemLayoutManager;

public class ItemViewLinearLayoutManager extends LinearLayoutManager
implements ItemLayoutManager {

    public ItemViewLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public ItemViewLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }
}
