package com.belnonex.evmelix.core.views.contextbar.toolbar.views;

import android.content.Context;

import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem;

/**
 * Creates the view of an item that needs its own view instead of the standard icon.
 */
public interface ToolbarItemViewFactory {
    ToolbarItemView create(Context context, ToolbarItem item);
}
