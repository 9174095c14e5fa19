/*
 * Models, as a closed set, the requests the backup flow can make: two triggers that carry backup
 * settings, a restore of one backup, a preview, loading the backup list, a cancel and a delete.
 */
package app.backup7

import de.belnonex.backupsdk.Backup.Models.Backup
import de.belnonex.backupsdk.Backup.Models.BackupSettings
import de.belnonex.backupsdk.Backup.Models.RestoreSettings

sealed interface BackupAction2 {

    /**
     * Both triggers expose settings through this shared property, so code can read them from any
     * Trigger without checking its kind.
     */
    sealed interface Trigger: BackupAction2 {
        val settings: BackupSettings

        data class Manual(
            override val settings: BackupSettings,
            val wifiOnly: Boolean) : Trigger

        data class Automatic(override val settings: BackupSettings) : Trigger
    }

    data class Restore(val backup: Backup, val settings: RestoreSettings): BackupAction2

    /**
     * This is a plain class, so two Preview instances with equal settings are still not equal.
     */
    class Preview(val settings: BackupSettings): BackupAction2

    object LoadAvailableBackups : BackupAction2

    object Cancel : BackupAction2

    data class DeleteBackup(
        val backup: Backup
    ) : BackupAction2
}
