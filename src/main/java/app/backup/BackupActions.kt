package app.backup

import app.backup5.BackupSummary

/**
 * What the restore-offer screen asks of its presenter.
 */
interface BackupActions {
    fun start()

    fun stop()

    fun restore(backupInformation: BackupSummary?)

    fun close()
}
