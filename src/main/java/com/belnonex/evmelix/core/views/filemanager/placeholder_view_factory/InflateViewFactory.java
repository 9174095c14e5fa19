package com.belnonex.evmelix.core.views.filemanager.placeholder_view_factory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ViewFactory;

/**
 * Makes a view by inflating a fixed layout; the view type is not used.
 */
public class InflateViewFactory implements ViewFactory<View> {
    private final int layoutResId;

    public InflateViewFactory(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    @Override
    public View create(Context context, Integer viewType) {
        return LayoutInflater.from(context).inflate(layoutResId, null);
    }
}
