/*
 * Callback given the clicked ToolbarItem; it returns a boolean result to the caller.
 */
package com.belnonex.evmelix.core.views.contextbar;

import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem;

public interface ToolbarItemClickListener {
    boolean onToolbarItemClick(ToolbarItem item);
}
