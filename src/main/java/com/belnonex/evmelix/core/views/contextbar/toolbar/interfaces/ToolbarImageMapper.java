package com.belnonex.evmelix.core.views.contextbar.toolbar.interfaces;

import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItemType;

/**
 * Gives the icon of an item type; 0 means none.
 */
public interface ToolbarImageMapper {
    int findImageResId(ToolbarItemType type);
}
