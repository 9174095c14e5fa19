/*
 * Only a contract: the checking, result, restore and error states each have their own call, and
 * both summary parameters accept null.
 */
package app.backup

import app.backup5.BackupSummary

/**
 * The restore-offer screen as BackupPresenter drives it.
 */
interface BackupView {
    fun showError()

    fun showChecking()

    fun hideProgress()

    fun showNoBackups()

    fun showBackupInformation(backupInformation: BackupSummary?)

    fun showRestore(backupInformation: BackupSummary?)

    fun showNetworkUnavailable()

    fun closeScreen()
}
