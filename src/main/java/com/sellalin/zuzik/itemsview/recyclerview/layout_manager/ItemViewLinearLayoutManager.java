/*
 * Linear layout manager with the same layout hook as the grid variant. After each base layout pass
 * it calls the registered listener, if there is one, and it disables predictive item animations.
 */
package com.sellalin.zuzik.itemsview.recyclerview.layout_manager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ItemViewLinearLayoutManager extends LinearLayoutManager implements ItemViewLayoutManager {
    public ItemViewLinearLayoutManager(Context context) {
        super(context);
    }

    public ItemViewLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public ItemViewLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Single optional listener; null leaves layout passes unreported, and a new value overwrites
     * the previous one.
     */
    private OnLayoutChildrenListener listener;

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Local copy keeps the check and the call on one reference even if the field changes
        // meanwhile.
        final OnLayoutChildrenListener listener = this.listener;
        if (listener != null) {
            listener.onLayoutChildren();
        }
    }

    @Override
    public void setOnLayoutChildrenObservable(OnLayoutChildrenListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
    
}
