/*
 * Grid layout manager that tells one registered listener each time it lays out its children, and
 * turns off predictive item animations. The listener runs after the base grid layout pass
 * finishes, so it sees the children in their new positions.
 */
package com.sellalin.zuzik.itemsview.recyclerview.layout_manager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ItemViewGridLayoutManager extends GridLayoutManager implements ItemViewLayoutManager {
    public ItemViewGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ItemViewGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public ItemViewGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * At most one listener is held; null means nobody is notified, and setting another replaces
     * the old one.
     */
    private OnLayoutChildrenListener listener;

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Copied to a local so the null check and the call use the same reference.
        final OnLayoutChildrenListener listener = this.listener;
        if (listener != null) {
            listener.onLayoutChildren();
        }
    }

    @Override
    public void setOnLayoutChildrenObservable(OnLayoutChildrenListener listener) {
        // Passing null detaches the current listener.
        this.listener = listener;
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
