/*
 * Builds a deferred restore action. Calling the returned lambda works out the total size to
 * restore and validates it, then starts the restore on success or passes the error to the
 * callback.
 */
package com.syvera.general.actions.restore

import com.syvera.general.backup_sdk_model.BackupSdkModel
import com.syvera.general.validators.restore_validator.RestoreBackupValidator
import com.syvera.utils.BackupCalculator
import de.belnonex.backupsdk.Backup.Models.Backup
import de.belnonex.backupsdk.Backup.Models.RestoreSettings
import io.reactivex.schedulers.Schedulers

class RestoreActionFactory(
    private val backupSdkModel: BackupSdkModel,
    private val backupCalculator: BackupCalculator,
    private val restoreBackupValidator: RestoreBackupValidator
) {
    /**
     * The size is computed on the thread that calls the lambda, before subscribeOn takes effect;
     * only the validation chain moves to the computation scheduler.
     */
    fun create(
        backup: Backup,
        settings: RestoreSettings,
        onErrorAction: (Throwable) -> Unit
    ): () -> Unit = {
        restoreBackupValidator.backupCanBeRestored(
            true,
            backupCalculator.getTotalSizeToRestore(backup, settings)
        )
            .subscribeOn(Schedulers.computation())
            .subscribe(
                {
                    backupSdkModel.startRestore(backup, settings)
                },
                { error ->
                    onErrorAction(error)
                }
            )
    }
}
