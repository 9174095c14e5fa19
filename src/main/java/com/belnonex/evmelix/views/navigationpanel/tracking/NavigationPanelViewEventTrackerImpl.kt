/*
 * Turns a navigation-panel selection into at most one tracking call. The current menu item maps to
 * a TrackingPage, and the selected item maps to a TrackingEvent. The pair is then passed to the
 * injected EventTracker, and nothing is sent when either mapping yields null.
 */
package com.belnonex.evmelix.views.navigationpanel.tracking

import com.belnonex.evmelix.core.views.navigationpanel.interfaces.MainMenuItems
import com.belnonex.evmelix.tracking.TrackingEvent
import com.belnonex.evmelix.tracking.TrackingPage
import com.belnonex.evmelix.tracking.interfaces.EventTracker
import javax.inject.Inject

class NavigationPanelViewEventTrackerImpl @Inject constructor(private val eventTracker: EventTracker<TrackingPage, TrackingEvent>) :
    NavigationPanelViewEventTracker {

    override fun onItemSelected(
        currentMainMenuItem: MainMenuItems,
        selectedMainMenuItem: MainMenuItems
    ) {
        val currentPage = getCurrentPage(currentMainMenuItem)
        val navigationEvent = getNavigationEvent(selectedMainMenuItem)

        // A current item with no page sends nothing; for example, selecting LOGOUT while on FILES
        // sends FILES_LIST with LOGOUT, but any selection made while LOGOUT is current is dropped.
        if (currentPage != null && navigationEvent != null) {
            trackAction(currentPage, navigationEvent)
        }
    }


    private fun getCurrentPage(mainMenuItem: MainMenuItems): TrackingPage? {
        return when (mainMenuItem) {
            MainMenuItems.FILES -> TrackingPage.FILES_LIST()
            MainMenuItems.TEAM_FOLDER -> TrackingPage.PUBLIC_LIST()
            MainMenuItems.FAVORITES -> TrackingPage.PINNED_FILES()
            MainMenuItems.SHARE -> TrackingPage.SHARE_LINKS()
            MainMenuItems.BACKUP -> TrackingPage.BACKUP()
            MainMenuItems.SETTINGS -> TrackingPage.SETTINGS()
            MainMenuItems.UPLOAD -> TrackingPage.UPLOAD()
            else -> null
        }
    }

    private fun getNavigationEvent(items: MainMenuItems): TrackingEvent? {
        return when (items) {
            MainMenuItems.FILES -> TrackingEvent.REMOTE_FILES_SCREEN()
            MainMenuItems.TEAM_FOLDER -> TrackingEvent.PUBLIC_FILES_SCREEN()
            MainMenuItems.FAVORITES -> TrackingEvent.OFFLINE_FILES_SCREEN()
            MainMenuItems.SHARE -> TrackingEvent.SHARED_FILES_SCREEN()
            MainMenuItems.BACKUP -> TrackingEvent.BACKUP_SCREEN()
            MainMenuItems.SETTINGS -> TrackingEvent.SETTINGS_SCREEN()
            MainMenuItems.UPLOAD -> TrackingEvent.UPLOAD_SCREEN()
            MainMenuItems.LOGOUT -> TrackingEvent.LOGOUT()
            MainMenuItems.HELP_AND_FEEDBACK -> TrackingEvent.HELP_AND_FEEDBACK_SCREEN()
            else -> null
        }
    }

    private fun trackAction(trackingPage: TrackingPage, event: TrackingEvent) {
        eventTracker.trackAction(trackingPage, event)
    }
}
