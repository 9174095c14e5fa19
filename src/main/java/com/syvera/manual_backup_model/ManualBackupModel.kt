/*
 * Deprecated contract for building a manual backup: callers pick content kinds, a name and
 * options, load a preview and create the backup, then read the results from stateObservable and
 * errorObservable, with onCreate and onDestroy bounding its life.
 */
package com.syvera.manual_backup_model

import de.belnonex.backupsdk.Backup.Models.Backup
import de.belnonex.backupsdk.Backup.Models.BackupSettings
import io.reactivex.Observable

@Deprecated(message = "Use BackupSettingsModel instead")
interface ManualBackupModel {

    /**
     * States are plain classes that do not override equals, so match them with is rather than
     * comparing instances.
     */
    sealed class State {
        class Empty : State()
        class BackupPreviewLoaded(val backupSettings: BackupSettings, val backupPreview: Backup) : State()
        class Loading : State()
        class BackupStarted : State()
        class NotAllNecessaryPermissionsGranted : State()
        class Error(val throwable: Throwable) : State()
    }
    val stateObservable: Observable<State>
    val errorObservable: Observable<Throwable>

    fun setImagesState(checked: Boolean)
    fun setAudiosState(checked: Boolean)
    fun setVideosState(checked: Boolean)
    fun setContactsState(checked: Boolean)
    fun setCalendarState(checked: Boolean)
    fun loadBackupPreview(loadAllFieldsIgnoringNotGrantedPermissions: Boolean)
    fun createBackup(suppressWifiCheck: Boolean)
    fun setBackupName(name: String)
    fun setKeepDeletedFiles(checked: Boolean)

    fun forceReloadBackupPreview()

    fun onDestroy()

    fun onCreate()
}
