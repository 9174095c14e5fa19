/*
 * Adapts a NavigationView to the backup navigation interfaces by forwarding each call to the
 * wrapped view, cast at call time. If getView() returns null or the view lacks the matching
 * interface, the call is dropped silently. Screen calls, backup-and-restore and selected-backup
 * each check a different interface, so one view may handle only some of them.
 */
package com.belnonex.evmelix.backup.view

import app.backup5.BackupSummary
import app.placeholder.PlaceholderType
import com.dorrero.develop.navigationview.core.interfaces.NavigationView
import com.dorrero.develop.navigationview.core.wrapper.NavigationViewWrapper

class BackupNavigationViewWrapper(view: NavigationView) : NavigationViewWrapper(view), BackupNavigation, BackupAndRestoreOpener {

    private fun getBackupListener(): BackupNavigation? {
        return getView() as? BackupNavigation
    }

    private fun getSecondaryListener(): BackupAndRestoreOpener? {
        return getView() as? BackupAndRestoreOpener
    }

    override fun openBackupAndRestore() {
        getSecondaryListener()?.openBackupAndRestore()
    }

    override fun openBackupDetails(summary: BackupSummary) {
        getBackupListener()?.openBackupDetails(summary)
    }

    override fun showBackupSetup(type: PlaceholderType) {
        getBackupListener()?.showBackupSetup(type)
    }

    override fun showAvailableBackups() {
        getBackupListener()?.showAvailableBackups()
    }

    override fun showBackupSettings() {
        getBackupListener()?.showBackupSettings()
    }

    override fun showBackupDetails(summary: BackupSummary) {
        getBackupListener()?.showBackupDetails(summary)
    }

    override fun showBackupAndRestore() {
        getBackupListener()?.showBackupAndRestore()
    }

    /**
     * Checks BackupSelectionListener, which this wrapper itself does not declare.
     */
    override fun showSelectedBackup(summary: BackupSummary) {
        getView()?.also {
            (it as? BackupSelectionListener)?.showSelectedBackup(summary)
        }
    }
}
