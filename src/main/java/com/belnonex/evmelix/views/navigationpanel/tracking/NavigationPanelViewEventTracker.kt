/*
 * Reports a navigation-panel move from the current menu item to the selected one.
 */
package com.belnonex.evmelix.views.navigationpanel.tracking

import com.belnonex.evmelix.core.views.navigationpanel.interfaces.MainMenuItems

interface NavigationPanelViewEventTracker {
    fun onItemSelected(currentMainMenuItem: MainMenuItems, selectedMainMenuItem: MainMenuItems)
}
