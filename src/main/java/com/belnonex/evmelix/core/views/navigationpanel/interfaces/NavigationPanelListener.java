/*
 * Adds a menu-button tap callback to the item-selection callback it inherits.
 */
package com.belnonex.evmelix.core.views.navigationpanel.interfaces;

public interface NavigationPanelListener extends NavigationPanelMenuListener {

    void onMenuButtonClicked();
}
