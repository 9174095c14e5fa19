/*
 * Models each backup request as a command object that holds its arguments. Given a
 * BackupController, the command forwards those arguments to exactly one controller method, so
 * callers can build an action first and run it later against any controller.
 */
package app.backup7

import de.belnonex.backupsdk.Backup.Models.Backup
import de.belnonex.backupsdk.Backup.Models.BackupSettings
import de.belnonex.backupsdk.Backup.Models.RestoreSettings

sealed interface BackupAction {
    fun execute(sdkModel: BackupController)

    /**
     * Forwards to startRestore, while StartRestore below forwards the same argument types to
     * restoreBackup.
     */
    data class PlanRestore(
        private val backup: Backup,
        private val restoreSettings: RestoreSettings,
    ) : BackupAction {
        override fun execute(sdkModel: BackupController) {
            sdkModel.startRestore(backup, restoreSettings)
        }
    }

    /**
     * The trigger is passed through unchanged as the controller's backupOperationType.
     */
    data class StartBackup(
        private val backupSettings: BackupSettings,
        private val backupOperationType: BackupAction2.Trigger,
    ) : BackupAction {

        override fun execute(sdkModel: BackupController) {
            sdkModel.startBackup(backupSettings, backupOperationType)
        }
    }

    data class StartBackupPreview(private val backupSettings: BackupSettings) :
        BackupAction {

        override fun execute(sdkModel: BackupController) {
            sdkModel.startBackupPreview(backupSettings)
        }
    }

    data class StartDeletingBackup(
        private val backup: Backup
    ) : BackupAction {

        override fun execute(sdkModel: BackupController) {
            sdkModel.deleteBackup(backup)
        }
    }

    /**
     * This is a single shared instance because it carries no arguments, and it calls
     * cancelOperation rather than cancel.
     */
    object CancelAction : BackupAction {
        override fun execute(sdkModel: BackupController) {
            sdkModel.cancelOperation()
        }
    }

    data class StartRestore(
        private val backup: Backup,
        private val restoreSettings: RestoreSettings,
    ) : BackupAction {

        override fun execute(sdkModel: BackupController) {
            sdkModel.restoreBackup(backup, restoreSettings)
        }
    }
}
