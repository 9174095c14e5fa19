/*
 * A GridLayoutManager that also implements ItemLayoutManager and turns off predictive item
 * animations. Returning false from supportsPredictiveItemAnimations makes RecyclerView skip the
 * pre-layout pass that animates items moving in from, or out to, off-screen positions.
 * onLayoutChildren only delegates to the superclass.
 */
package com.belnonex.evmelix.views.filemanager.entity_view.layout.manager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import layout.ItemLayoutManager;

public class ItemViewGridLayoutManager extends GridLayoutManager
implements ItemLayoutManager {

    public ItemViewGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public ItemViewGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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
