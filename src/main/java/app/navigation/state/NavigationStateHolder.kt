/*
 * Keeps the navigation location, a path string and a main menu item, across Bundle save and
 * restore. saveState reads both from the host's current leaf navigation view and writes them under
 * two keys. restoreState reads them back, opens the menu item on the host and then moves the
 * matching panel to the path. The host is set separately through setHost and may be null; with no
 * host, saveState stores the defaults and restore only updates the fields. reset puts the fields
 * back to "/" and FILES.
 */
package app.navigation.state

import android.os.Bundle
import app.log.Log2
import com.belnonex.evmelix.activity.MainNavigator
import app.navigation5.ViewStackNavigator
import com.belnonex.evmelix.core.views.navigationpanel.interfaces.MainMenuItems
import com.dorrero.develop.navigationview.core.interfaces.NavigationView

class NavigationStateHolder {

    private var host: MainNavigator? = null

    private var path: String = "/"

    private var menuItem: MainMenuItems = MainMenuItems.FILES

    /**
     * If reading throws, for example when the menu entry is absent so the cast of null fails, the
     * error is logged and the fields keep whatever was already assigned. The path may then be
     * updated while the menu item is not, and the menu is still opened with those values.
     */
    fun restoreState(state: Bundle) {
        try {
            path = state.getString(KEY_PATH, "/")
            menuItem = state.getSerializable(KEY_MENU) as MainMenuItems
        } catch (e: RuntimeException) {
            Log2.errorWithException(NavigationStateHolder::class.java.simpleName, e)
        }
        // The menu item must be set before getPanelModel runs, because the panel is chosen from
        // menuItem.
        host?.openMenuItem(menuItem)
        getPanelModel()?.navigateTo(path)
    }

    fun saveState(state: Bundle) {
        val navigationPathModel = host?.findCurrentLeafNavigationView()
        // The menu item comes from the parent view's token and the path from the leaf view's own
        // token.
        menuItem = findMenuItem(navigationPathModel)
        path = findPath(navigationPathModel)
        state.putString(KEY_PATH, path)
        state.putSerializable(KEY_MENU, menuItem)
    }

    fun setHost(host: MainNavigator?) {
        this.host = host
    }

    fun reset() {
        path = "/"
        menuItem = MainMenuItems.FILES
    }

    /**
     * A null view, null parent, null token or a token that is not a MainMenuItems makes the cast
     * throw, so the result falls back to FILES.
     */
    private fun findMenuItem(navigationPathModel: NavigationView?): MainMenuItems {
        var navigationItem: MainMenuItems = MainMenuItems.FILES
        try {
            navigationItem = navigationPathModel?.findParent()?.token as MainMenuItems
        } catch (e: Exception) {
            // missing or unexpected token: keep the default menu item
        }
        return navigationItem
    }

    /**
     * TEAM_FOLDER selects the team folder panel, and every other menu item selects the files
     * panel.
     */
    private fun getPanelModel(): ViewStackNavigator? {
        return when (menuItem) {
            MainMenuItems.TEAM_FOLDER -> host?.teamFolderPanel
            else -> host?.filesPanel
        }
    }

    /**
     * The leaf token must be a String; a null view or any other token type ends in "/".
     */
    private fun findPath(navigationPathModel: NavigationView?): String {
        var path: String? = null
        try {
            path = navigationPathModel?.token as String
        } catch (e: Exception) {
            // missing or unexpected token: fall back to the root path
        }
        if (path == null)
            return "/"
        return path
    }

    companion object {

        private const val KEY_PATH = "NavigationPathModelPath"

        private const val KEY_MENU = "NavigationPathModelMenuItem"
    }

}
