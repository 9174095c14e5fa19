/*
 * Callback that receives the navigation panel item a user clicked in a list.
 */
package com.belnonex.evmelix.views.navigationpanel;

import com.belnonex.evmelix.core.views.navigationpanel.NavigationPanelItem;

public interface RecyclerViewOnItemClickListener {
    void onItemClick(NavigationPanelItem item);
}
