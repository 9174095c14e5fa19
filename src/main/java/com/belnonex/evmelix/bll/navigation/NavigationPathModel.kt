/*
 * Saves and restores, through a Bundle, which main menu tab and which folder path the screen
 * shows. saveState reads both from the content wrapper's current leaf navigation view, and
 * restoreState switches to the saved tab and then navigates that tab's file view to the saved
 * path. setContentWrapper must be called first. Without it, saving stores the defaults FILES and
 * ROOT, and restoring changes no view.
 */
package com.belnonex.evmelix.bll.navigation

import android.os.Bundle

import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView
import com.sellalin.zuzik.navigationview.file.TelteRioViewWrapper
import com.sellalin.zuzik.navigationview.file.PathUtils
import com.belnonex.evmelix.activity.MainActivityScreensNavigationViewWrapper
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.logger.Logger
import com.belnonex.evmelix.core.views.navigationpanel.interfaces.MainMenuItems

class NavigationPathModel(val logger: Logger) {
    private var contentWrapper: MainActivityScreensNavigationViewWrapper? = null
    /**
     * This is nullable because restoreState copies it straight from the Bundle, where a missing
     * key gives null.
     */
    private var path: String? = PathUtils.ROOT
    private var menuItem: MainMenuItems = MainMenuItems.FILES

    fun setContentWrapper(contentWrapper: MainActivityScreensNavigationViewWrapper?) {
        this.contentWrapper = contentWrapper
    }

    fun saveState(state: Bundle) {
        // The menu item comes from the parent view's token and the path from the leaf's own token.
        // Both are also kept in the fields, so a later restore can reuse them.
        val navigationView = contentWrapper?.findCurrentLeafNavigationView()
        menuItem = getMenuItemFromNavigationView(navigationView)
        path = getPathFromNavigationView(navigationView)
        state.putString(PATH_PARAM, path)
        state.putSerializable(MENU_ITEM_PARAM, menuItem)
    }

    /**
     * If the view is null, the token is null, and casting null or a token of another type to
     * MainMenuItems throws, so both cases fall back to FILES. The path below falls back to ROOT in
     * the same way.
     */
    private fun getMenuItemFromNavigationView(navigationView: NavigationView?) = try {
        navigationView?.findParent()?.token as MainMenuItems
    } catch (e: Exception) {
        MainMenuItems.FILES
    }

    private fun getPathFromNavigationView(navigationView: NavigationView?) = try {
        navigationView?.token as String
    } catch (e: Exception) {
        PathUtils.ROOT
    }

    fun restoreState(state: Bundle) {
        // If the cast fails, path may already hold the new value while menuItem keeps its old one.
        // The error is only logged, and navigation still runs with whatever the fields hold.
        try {
            path = state.getString(PATH_PARAM)
            menuItem = state.getSerializable(MENU_ITEM_PARAM) as MainMenuItems
        } catch (e: RuntimeException) {
            logger.printStackTrace(e)
        }
        contentWrapper?.goToView(menuItem)
        getNavigationViewWrapperForSelectedTab()?.navigateToFile(path)
    }

    private fun getNavigationViewWrapperForSelectedTab(): TelteRioViewWrapper<FileInfo>? {
        // TEAM_FOLDER maps to the public files wrapper, and every other item, FILES included, maps
        // to the remote files wrapper.
        return when (menuItem) {
            MainMenuItems.TEAM_FOLDER -> contentWrapper?.publicFilesNavigationViewWrapper
            else -> contentWrapper?.remoteFilesNavigationViewWrapper
        }
    }

    /**
     * This resets only the saved values, to the same defaults used at construction. The content
     * wrapper stays set.
     */
    fun clean() {
        path = PathUtils.ROOT
        menuItem = MainMenuItems.FILES
    }

    companion object {
        const val PATH_PARAM = "NavigationPathModelPath"
        const val MENU_ITEM_PARAM = "NavigationPathModelMenuItem"
    }

}
