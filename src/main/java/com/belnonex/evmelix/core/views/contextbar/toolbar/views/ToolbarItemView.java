package com.belnonex.evmelix.core.views.contextbar.toolbar.views;

import android.content.Context;
import android.widget.LinearLayout;

import com.belnonex.evmelix.core.interfaces.actions.ParamAction;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem;

/**
 * Base view bound to a single toolbar item; the item cannot be replaced after construction.
 */
public abstract class ToolbarItemView extends LinearLayout {
    private final ToolbarItem item;

    protected ToolbarItemView(Context context, ToolbarItem item) {
        super(context);
        this.item = item;
    }

    public final ToolbarItem getItem() {
        return item;
    }

    public abstract void setOnToolbarItemViewClickListener(ParamAction<ToolbarItem> action);
}
