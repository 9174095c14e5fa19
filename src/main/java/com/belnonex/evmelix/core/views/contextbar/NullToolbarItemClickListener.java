package com.belnonex.evmelix.core.views.contextbar;

import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem;

/**
 * Stands in where no toolbar click listener is present: a click is not handled.
 */
public final class NullToolbarItemClickListener implements ToolbarItemClickListener {
    public static final NullToolbarItemClickListener INSTANCE = new NullToolbarItemClickListener();

    private NullToolbarItemClickListener() {
    }

    @Override
    public boolean onToolbarItemClick(ToolbarItem item) {
        return false;
    }
}
