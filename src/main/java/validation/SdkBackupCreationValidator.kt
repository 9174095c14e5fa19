package validation

import de.belnonex.backupsdk.Backup.Models.Backup
import de.belnonex.backupsdk.Backup.Models.BackupSettings
import io.reactivex.rxjava3.core.Completable

/**
 * BackupCreationValidator over the checks of the backup SDK's validator (battery, device and
 * account space, network, up-to-date backup): completes when they pass, fails with the first
 * check's exception otherwise.
 */
class SdkBackupCreationValidator(
    private val validator: com.syvera.general.validators.backup_validator.BackupCreationValidator
) : BackupCreationValidator {
    override fun validate(suppressWifiCheck: Boolean, backup: Backup, settings: BackupSettings): Completable =
        Completable.fromPublisher(
            validator.backupCanBeCreated(suppressWifiCheck, backup, settings)
                .toFlowable(io.reactivex.BackpressureStrategy.BUFFER)
        )
}
