/*
 * Wraps a navigation view and forwards backup navigation and permission calls only when the
 * wrapper's view implements the matching interface; otherwise each call does nothing. The type
 * checks run on every call, so the view's type at call time decides which calls reach it.
 */
package com.belnonex.evmelix.views.backup

import com.syvera.backup_details.BackupInformation
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView
import com.sellalin.zuzik.navigationview.core.wrapper.NavigationViewWrapper
import com.belnonex.evmelix.views.backup.placeholder.BackupPlaceholderType

class BackupNavigationViewWrapper(view: NavigationView) : NavigationViewWrapper(view), BackupNavigation,
    BackupPermissions {

    /**
     * Recomputed on each access and null when the view is not a BackupNavigation, which turns the
     * forwarding calls below into no-ops.
     */
    private val backupNavigation: BackupNavigation?
        get() = (view as? BackupNavigation)

    private val backupPermissions: BackupPermissions?
        get() = (view as? BackupPermissions)

    override fun navigateToRestoreSection(backupInformation: BackupInformation) {
        // Checks RestoreSectionNavigation rather than BackupNavigation, so a view implementing
        // only that interface still receives this call.
        when (val view = view) {
            is RestoreSectionNavigation -> view.navigateToRestoreSection(backupInformation)
        }
    }

    override fun navigateToPlaceholderScreen(type: BackupPlaceholderType) {
        backupNavigation?.navigateToPlaceholderScreen(type)
    }

    override fun navigateToBackupAndRestoreScreen() {
        backupNavigation?.navigateToBackupAndRestoreScreen()
    }

    override fun navigateToBackupSettingsScreen() {
        backupNavigation?.navigateToBackupSettingsScreen()
    }

    override fun navigateToAvailableBackupsScreen() {
        backupNavigation?.navigateToAvailableBackupsScreen()
    }

    override fun forceNavigateToBackupDetailsScreen(backupInformation: BackupInformation) {
        backupNavigation?.forceNavigateToBackupDetailsScreen(backupInformation)
    }

    override fun navigateToBackupDetailsScreen(backupInformation: BackupInformation) {
        backupNavigation?.navigateToBackupDetailsScreen(backupInformation)
    }

    override fun permissionsDenied() {
        backupPermissions?.permissionsDenied()
    }
}
