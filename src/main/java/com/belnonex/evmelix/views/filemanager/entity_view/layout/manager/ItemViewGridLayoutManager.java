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

    /**
     * Always returns false for this layout manager; every other behaviour is inherited from
     * GridLayoutManager.
     */
    @Override
    public boolean S1() {
        return false;
    }

    /**
     * Only delegates to the superclass, so overriding it adds no behaviour.
     */
    @Override
    public void e1(RecyclerView.w_2 recycler, RecyclerView.B_2 state) {
        super.e1(recycler, state);
    }
}
