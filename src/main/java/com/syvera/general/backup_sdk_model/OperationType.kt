/*
 * Names the SDK job an outcome refers to, together with the inputs it was started with. Backup
 * splits into Automatic and Manual, and only Manual carries a wifiOnly flag.
 */
package com.syvera.general.backup_sdk_model

import de.belnonex.backupsdk.Backup.Models.BackupSettings
import de.belnonex.backupsdk.Backup.Models.RestoreSettings

sealed class OperationType {
    class LoadAvailableBackups: OperationType()
    class CreatePreview(val settings: BackupSettings): OperationType()
    sealed class Backup(val settings: BackupSettings): OperationType() {
        class Automatic(settings: BackupSettings): Backup(settings)
        class Manual(settings: BackupSettings, val wifiOnly: Boolean): Backup(settings)
    }
    /**
     * The SDK model is fully qualified because the nested Backup class here shadows its name.
     */
    class Restore(val backup: de.belnonex.backupsdk.Backup.Models.Backup, val settings: RestoreSettings): OperationType()
    class DeleteBackup(val backup: de.belnonex.backupsdk.Backup.Models.Backup): OperationType()
}
