/*
 * Records the current time as the last successful backup date each time the backup SDK reports a
 * Created state. attach starts that subscription and detach ends it.
 */
package com.belnonex.evmelix.backup.backup_reminder

import com.syvera.general.backup_sdk_model.BackupSdkModel
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager
import io.reactivex.disposables.Disposable

class SuccessfulBackupObserver(
    private val preferenceSettingsManager: PreferenceSettingsManager
) {

    // region Members
    private var backupSdkSubscription: Disposable? = null
    // endregion

    // region Life-cycle
    fun attach(backupSdkModel: BackupSdkModel?) {
        // A null model leaves the subscription null, so nothing is recorded.
        backupSdkSubscription = backupSdkModel?.stateFlowable
            ?.filter { it is BackupSdkModel.State.CreateBackup.Created }
            ?.subscribe { preferenceSettingsManager.setLastSuccessfulBackupDate(System.currentTimeMillis()) }
    }

    fun detach() {
        backupSdkSubscription?.takeIf { !it.isDisposed }?.dispose()
    }
    // endregion
}
