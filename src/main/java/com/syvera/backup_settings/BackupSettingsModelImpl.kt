/*
 * Holds the state of a backup settings screen in a BehaviorSubject, so every subscriber first gets
 * the latest state. Each setter copies the current settings with one field changed and publishes
 * them through updateSettings, which keeps a loaded backup preview and may start a new preview
 * load. Preview loading and backup creation each run on the io scheduler under their own
 * disposable, and each new run disposes the previous one before starting. Results and errors are
 * turned into new states. startBackup acts only from a BackupPreviewLoaded state, or from an Error
 * state after a successful reload, and onDestroy disposes both operations.
 */
package com.syvera.backup_settings

import com.syvera.automatic_backup.AutomaticBackupToggle
import com.syvera.backup_preview.BackupPreviewLoader
import com.syvera.general.backup_sdk_model.BackupSdkModel
import com.syvera.general.backup_sdk_model.OperationType
import com.syvera.general.backup_sdk_model.startBackupProcess
import com.belnonex.evmelix.backup.general.exceptions.AllPermissionsDeniedBackupException
import com.belnonex.evmelix.backup.general.exceptions.NotAllNecessaryPermissionsGrantedException
import com.syvera.general.validators.backup_validator.BackupCreationValidator

import de.belnonex.backupsdk.Backup.Models.Backup
import de.belnonex.backupsdk.Backup.Models.BackupPreviewInfo

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class BackupSettingsModelImpl(
    private val backupSdkModel: BackupSdkModel,
    private val backupPreviewLoader: BackupPreviewLoader,
    private val backupCreationValidator: BackupCreationValidator,
    private val automaticBackupToggle: AutomaticBackupToggle,
    settingsProvider: BackupSettingsProvider
) : BackupSettingsModel {

    /** The subject for [Observable]<[BackupSettingsModel.State]>. */
    private val stateSubject = BehaviorSubject.createDefault<BackupSettingsModel.State>(BackupSettingsModel.State.Idle(settingsProvider.getBackupSettings()))

    /** The disposable for [loadBackupPreview] operation. */
    private var previewDisposable: Disposable = Disposables.disposed()
    /** The disposable for [startBackup] operation. */
    private var backupDisposable: Disposable = Disposables.disposed()

    /**
     * Returns the subject itself, so a new subscriber receives the current state at once and then
     * every later one.
     */
    override fun getStateObservable(): Observable<BackupSettingsModel.State> = stateSubject

    /**
     * Reads the subject's latest value; the subject starts with a default Idle state, so there is
     * a value to read from construction on.
     */
    private val state: BackupSettingsModel.State
        get() = stateSubject.value!!

    override fun setBackupName(name: String) {
        updateSettings(
            settings = state.settings.copy(backupName = name)
        )
    }

    /**
     * Reloads only when photos are switched on, reloading is allowed and the preview has no image
     * count. For example, with no preview loaded, previewInfo is null, so checking the box
     * triggers a load.
     */
    override fun setPhotosState(checked: Boolean, allowPreviewReloading: Boolean) {
        val newSettings = state.settings.copy(includePhotos = checked)
        updateSettings(
            settings = newSettings,
            reloadPreview = checked && allowPreviewReloading && previewInfo?.imagesToBackup == null
        )
    }

    /**
     * Follows the same rule as photos, keyed on the loaded preview's video count.
     */
    override fun setVideosState(checked: Boolean, allowPreviewReloading: Boolean) {
        val newSettings = state.settings.copy(includeVideos = checked)
        updateSettings(
            settings = newSettings,
            reloadPreview = checked && allowPreviewReloading && previewInfo?.videosToBackup == null
        )
    }

    override fun setAudiosState(checked: Boolean, allowPreviewReloading: Boolean) {
        val newSettings = state.settings.copy(includeAudios = checked)
        updateSettings(
            settings = newSettings,
            reloadPreview = checked && allowPreviewReloading && previewInfo?.audiosToBackup == null
        )
    }

    override fun setContactsState(checked: Boolean, allowPreviewReloading: Boolean) {
        val newSettings = state.settings.copy(includeContacts = checked)
        updateSettings(
            settings = newSettings,
            reloadPreview = checked && allowPreviewReloading && previewInfo?.contactsToBackup == null
        )
    }

    override fun setCalendarState(checked: Boolean, allowPreviewReloading: Boolean) {
        val newSettings = state.settings.copy(includeCalendar = checked)
        updateSettings(
            settings = newSettings,
            reloadPreview = checked && allowPreviewReloading && previewInfo?.calendarsToBackup == null
        )
    }

    override fun setKeepDeletedFiles(checked: Boolean) {
        updateSettings(
            settings = state.settings.copy(keepDeletedFiles = checked)
        )
    }

    override fun setBackupPeriod(period: BackupPeriod) {
        updateSettings(
            settings = state.settings.copy(backupPeriod = period)
        )
    }

    override fun setConnectionType(type: ConnectionType) {
        updateSettings(
            settings = state.settings.copy(connectionType = type)
        )
    }

    /**
     * Passes only the backup period of the current settings to the automatic backup toggle.
     */
    override fun saveSettings() {
        val settings = state.settings
        automaticBackupToggle.changeAutomaticBackupServiceState(settings.backupPeriod)
    }

    /**
     * Keeps the loaded backup when the current state is BackupPreviewLoaded. Any other state,
     * including Loading, Error or BackupStarted, is replaced by Idle with the new settings before
     * any reload sets Loading again.
     */
    private fun updateSettings(
        settings: BackupSettings,
        reloadPreview: Boolean = false
    ) {
        val curState = state
        if (curState is BackupSettingsModel.State.BackupPreviewLoaded) {
            stateSubject.onNext(
                BackupSettingsModel.State.BackupPreviewLoaded(
                    backup = curState.backup,
                    settings = settings
                )
            )
        } else {
            stateSubject.onNext(BackupSettingsModel.State.Idle(settings))
        }

        // A preview still loading was requested with the old settings, so it is loaded again.
        if (reloadPreview || (curState is BackupSettingsModel.State.Loading && !previewDisposable.isDisposed)) {
            // The reload always passes false for loadAllFieldsIgnoringNotGrantedPermissions and
            // does not force a reload.
            loadBackupPreview(loadAllFieldsIgnoringNotGrantedPermissions = false)
        }
    }

    /**
     * This is null unless the state is BackupPreviewLoaded. The setters use it to skip a reload
     * when the loaded preview already has a count for the type being enabled.
     */
    private val previewInfo: BackupPreviewInfo?
        get() = (state as? BackupSettingsModel.State.BackupPreviewLoaded)?.backup?.previewInfo

    override fun loadBackupPreview(loadAllFieldsIgnoringNotGrantedPermissions: Boolean) {
        loadBackupPreview(
            loadAllFieldsIgnoringNotGrantedPermissions = loadAllFieldsIgnoringNotGrantedPermissions,
            forceReload = false,
            doOnSuccess = {} // Do nothing
        )
    }

    override fun forceReloadBackupPreview() {
        loadBackupPreview(
            loadAllFieldsIgnoringNotGrantedPermissions = false,
            forceReload = true,
            doOnSuccess = {} // Do nothing
        )
    }

    /**
     * Reads the settings before publishing Loading. An error state then carries the settings the
     * load started with, while a success carries the settings returned by the loader.
     */
    private fun loadBackupPreview(
        loadAllFieldsIgnoringNotGrantedPermissions: Boolean,
        forceReload: Boolean,
        doOnSuccess: () -> Unit
    ) {
        val settings = state.settings
        // Disposing first stops the earlier load's callbacks, so its result cannot overwrite the
        // state of this one.
        previewDisposable.dispose()
        stateSubject.onNext(BackupSettingsModel.State.Loading(settings))
        previewDisposable = backupPreviewLoader
            .loadBackupPreview(
                userSettings = settings,
                loadAllFieldsIgnoringNotGrantedPermissions = loadAllFieldsIgnoringNotGrantedPermissions,
                forceReload = forceReload
            )
            .subscribeOn(Schedulers.io())
            .subscribe(
                { (backup, updatedSettings) ->
                    stateSubject.onNext(
                        BackupSettingsModel.State.BackupPreviewLoaded(
                            backup = backup,
                            settings = updatedSettings
                        )
                    )
                    // Runs after BackupPreviewLoaded is published, so a callback that calls
                    // startBackup finds the loaded backup.
                    doOnSuccess()
                }, { throwable ->
                    stateSubject.onNext(mapErrorToState(throwable, settings))
                })
    }

    /**
     * Both permission exceptions map to NotAllNecessaryPermissionsGranted, and any other throwable
     * becomes Error with the settings passed in.
     */
    private fun mapErrorToState(throwable: Throwable, settings: BackupSettings): BackupSettingsModel.State {
        return if (throwable is AllPermissionsDeniedBackupException || throwable is NotAllNecessaryPermissionsGrantedException) {
            BackupSettingsModel.State.NotAllNecessaryPermissionsGranted(settings)
        } else {
            BackupSettingsModel.State.Error(
                throwable = throwable,
                settings = settings
            )
        }
    }

    /**
     * From Error, this reloads the preview and calls itself again on success, which then finds
     * BackupPreviewLoaded. If the reload fails, the state becomes an error state again and nothing
     * further happens. In any other state without a loaded backup, the call does nothing.
     */
    override fun startBackup(suppressWifiCheck: Boolean) {
        if (state is BackupSettingsModel.State.Error) {
            loadBackupPreview(
                loadAllFieldsIgnoringNotGrantedPermissions = false,
                forceReload = false,
                doOnSuccess = { startBackup(suppressWifiCheck = suppressWifiCheck) }
            )
        } else {
            val backup = (state as? BackupSettingsModel.State.BackupPreviewLoaded)?.backup
            if (backup != null) {
                startBackup(
                    backup = backup,
                    settings = state.settings,
                    suppressWifiCheck = suppressWifiCheck
                )
            }
        }
    }

    private fun startBackup(backup: Backup, settings: BackupSettings, suppressWifiCheck: Boolean) {
        // WIFI with suppressWifiCheck false gives true, while WIFI_AND_CELLULAR, or any type with
        // suppressWifiCheck true, gives false. The validator is told to suppress its Wi-Fi check
        // exactly when this is false.
        val onlyCreateOnWifi = settings.connectionType == ConnectionType.WIFI && !suppressWifiCheck
        backupDisposable.dispose()
        stateSubject.onNext(BackupSettingsModel.State.Loading(settings))
        backupDisposable = backupCreationValidator.backupCanBeCreated(
            suppressWifiCheck = !onlyCreateOnWifi,
            settings = settings,
            backup = backup
        )
            .flatMapCompletable {
                // This runs only once the validator emits. A validator error skips it and goes to
                // the error handler, which publishes Error.
                backupSdkModel.startBackupProcess(
                    backupSettings = settings,
                    backupOperationType = OperationType.Backup.Manual(
                        settings = settings,
                        wifiOnly = onlyCreateOnWifi
                    )
                )
            }
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // BackupStarted is published when the start process completes, carrying the
                    // settings captured when startBackup was called.
                    stateSubject.onNext(BackupSettingsModel.State.BackupStarted(settings = settings))
                }, { throwable ->
                    stateSubject.onNext(
                        BackupSettingsModel.State.Error(
                            throwable = throwable,
                            settings = settings
                        )
                    )
                })
    }

    /**
     * Either disposable may already be disposed, and disposing it again has no effect.
     */
    override fun onDestroy() {
        previewDisposable.dispose()
        backupDisposable.dispose()
    }
}
