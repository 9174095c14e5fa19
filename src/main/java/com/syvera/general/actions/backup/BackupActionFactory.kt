/*
 * Builds a deferred backup action. Nothing runs when create is called; each call of the returned
 * lambda loads a preview for the settings, passes it to the creation validator, and starts the
 * backup for each value the validator emits, or hands an error to the callback.
 */
package com.syvera.general.actions.backup

import com.syvera.general.backup_sdk_model.BackupSdkModel
import com.syvera.general.backup_sdk_model.OperationType
import com.syvera.general.backup_sdk_model.getBackupPreview
import com.syvera.general.validators.backup_validator.BackupCreationValidator
import de.belnonex.backupsdk.Backup.Models.BackupSettings
import io.reactivex.schedulers.Schedulers

class BackupActionFactory(
    private val backupSdkModel: BackupSdkModel,
    private val backupCreationValidator: BackupCreationValidator
) {

    fun create(
        settings: BackupSettings,
        backupOperationType: OperationType.Backup,
        onErrorAction: (Throwable) -> Unit
    ): () -> Unit = {
        backupSdkModel.getBackupPreview(settings)
            .toObservable()
            .flatMap { backup ->
                backupCreationValidator.backupCanBeCreated(
                    true,
                    backup,
                    settings
                )
            }
            .subscribeOn(Schedulers.computation())
            .subscribe(
                {
                    // Runs on whichever thread delivers the validator's emission, since
                    // subscribeOn only moves the upstream chain onto the computation scheduler.
                    backupSdkModel.startBackup(settings, backupOperationType)
                },
                { error ->
                    onErrorAction(error)
                }
            )
    }
}
