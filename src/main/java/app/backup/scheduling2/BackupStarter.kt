/*
 * Starts a backup by scheduling it through the controller with the current settings and then
 * handing the scheduled Backup to the validator. The same settings object goes to both steps, and
 * the returned Completable completes or fails with the validator's result.
 */
package app.backup.scheduling2

import app.backup6.NetworkType
import app.backup6.SettingsProvider
import app.backup7.BackupController
import app.backup7.scheduleBackup
import de.belnonex.backupsdk.Backup.Models.Backup
import de.belnonex.backupsdk.Backup.Models.BackupSettings
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import validation.BackupCreationValidator

/**
 * Any NetworkType other than WIFI_AND_CELLULAR reaches the validator as false.
 */
class BackupStarter(
    private val backupCreationValidator: BackupCreationValidator,
    private val backupSdkModel: BackupController,
    private val backupSettingsProvider: SettingsProvider
) {
    // Passes on whether cellular data may be used for the backup.
    private fun createWhenNetworkAllowed(
        backup: Backup,
        networkType: NetworkType,
        settings: BackupSettings
    ): Completable =
        Single.just(networkType == NetworkType.WIFI_AND_CELLULAR)
            .flatMapCompletable { backupCreationValidator.validate(it, backup, settings) }

    /**
     * Settings are read when startBackup is called, not on subscription, so re-subscribing reuses
     * the same settings.
     */
    fun startBackup(value: NetworkType): Completable {
        val settings = backupSettingsProvider.getSettings()
        return backupSdkModel.scheduleBackup(settings)
            .flatMapCompletable { createWhenNetworkAllowed(it, value, settings) }
    }
}
