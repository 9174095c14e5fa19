package validation

import de.belnonex.backupsdk.Backup.Models.Backup
import de.belnonex.backupsdk.Backup.Models.BackupSettings
import io.reactivex.rxjava3.core.Completable

/**
 * Checks whether a backup may be created; completes when it may, fails with the reason otherwise.
 */
interface BackupCreationValidator {
    fun validate(suppressWifiCheck: Boolean, backup: Backup, settings: BackupSettings): Completable
}
