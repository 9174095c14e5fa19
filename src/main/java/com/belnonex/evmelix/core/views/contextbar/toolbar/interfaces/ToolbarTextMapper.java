package com.belnonex.evmelix.core.views.contextbar.toolbar.interfaces;

import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItemType;

/**
 * Gives the label of an item type; 0 means none.
 */
public interface ToolbarTextMapper {
    int findTextResId(ToolbarItemType type);
}
