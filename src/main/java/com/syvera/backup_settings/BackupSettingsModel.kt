/*
 * Declares the contract for the backup settings logic. Setters change the settings, preview
 * loading and backup start trigger work, and results come back through one State stream. Each
 * State carries the full current settings, so an observer can render from any single emission.
 */
package com.syvera.backup_settings

import de.belnonex.backupsdk.Backup.Models.Backup
import io.reactivex.Observable

interface BackupSettingsModel {
  fun getStateObservable(): Observable<State>

  fun forceReloadBackupPreview()

  fun setBackupName(name: String)

  fun setPhotosState(checked: Boolean, allowPreviewReloading: Boolean)

  fun setVideosState(checked: Boolean, allowPreviewReloading: Boolean)

  fun setAudiosState(checked: Boolean, allowPreviewReloading: Boolean)

  fun setContactsState(checked: Boolean, allowPreviewReloading: Boolean)

  fun setCalendarState(checked: Boolean, allowPreviewReloading: Boolean)

  fun setKeepDeletedFiles(checked: Boolean)

  fun setBackupPeriod(period: BackupPeriod)

  fun setConnectionType(type: ConnectionType)

  fun startBackup(suppressWifiCheck: Boolean)

  fun loadBackupPreview(loadAllFieldsIgnoringNotGrantedPermissions: Boolean)

  fun saveSettings()

  fun onDestroy()

  /**
   * Sealed, so a when over State can cover all six cases without an else branch. Only Error and
   * BackupPreviewLoaded carry extra data beside the settings: a throwable or an SDK Backup.
   */
  sealed class State(val settings: BackupSettings) {

    class Idle(settings: BackupSettings) : State(settings)

    class Loading(settings: BackupSettings) : State(settings)

    class NotAllNecessaryPermissionsGranted(settings: BackupSettings) : State(settings)

    class Error(val throwable: Throwable, settings: BackupSettings) : State(settings)

    class BackupPreviewLoaded(val backup: Backup, settings: BackupSettings) :
        State(settings)

    class BackupStarted(settings: BackupSettings) : State(settings)
  }
}
