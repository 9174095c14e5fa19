/*
 * Builds BackupDetailsModelImpl instances from the injected validator, SDK model and calculator,
 * starting either from a given state or from a default one.
 */
package com.belnonex.evmelix.backup.backup_details

import com.syvera.backup_details.BackupDetailsModel
import com.syvera.backup_details.BackupDetailsModelImpl
import com.syvera.general.backup_sdk_model.BackupSdkModel
import com.syvera.general.validators.restore_validator.RestoreBackupValidator
import com.syvera.utils.BackupCalculator
import javax.inject.Inject

class BackupDetailsModelFactory
@Inject constructor(
    private val restoreBackupValidator: RestoreBackupValidator,
    private val backupSdkModel: BackupSdkModel,
    private val backupCalculator: BackupCalculator
) {

    // region Public methods
    fun create(): BackupDetailsModel {
        // The default start is a State built with false, passed on to the overload below.
        return create(BackupDetailsModel.State(false))
    }

    // Each call returns a new instance, with the same injected dependencies passed through.
    fun create(state: BackupDetailsModel.State): BackupDetailsModel {
        return BackupDetailsModelImpl(
            restoreBackupValidator,
            backupSdkModel,
            backupCalculator,
            state
        )
    }
    // endregion
}
