/*
 * Supplies the ordered list of navigation panel entries to display, one NavigationPanelItem per
 * entry.
 */
package com.belnonex.evmelix.core.views.navigationpanel.interfaces;

import com.belnonex.evmelix.core.views.navigationpanel.NavigationPanelItem;

import java.util.List;

public interface NavigationPanelItemsFactory {

    List<NavigationPanelItem> create();
}
