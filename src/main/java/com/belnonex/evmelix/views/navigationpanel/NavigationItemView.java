/*
 * Contract for panel views that restyle themselves from a navigation panel item model.
 */
package com.belnonex.evmelix.views.navigationpanel;

import com.belnonex.evmelix.core.views.navigationpanel.NavigationPanelItem;

public interface NavigationItemView {
    void setNavigationPanelItem(NavigationPanelItem navigationPanelItem);
}
