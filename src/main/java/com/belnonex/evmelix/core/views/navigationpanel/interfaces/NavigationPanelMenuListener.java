/*
 * Callback that receives the MainMenuItems value of the navigation entry the user selected.
 */
package com.belnonex.evmelix.core.views.navigationpanel.interfaces;

public interface NavigationPanelMenuListener {

    void onItemSelected(MainMenuItems menuItemId);

}
