package app.navigation.menu;

import com.belnonex.evmelix.core.views.navigationpanel.interfaces.MainMenuItems;

/**
 * Told which menu entry of the navigation panel was clicked.
 */
public interface NavigationPanelListener {
    void onItemClick(MainMenuItems item);
}
