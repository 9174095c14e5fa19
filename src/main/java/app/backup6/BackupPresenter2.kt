/*
 * Drives the backup settings screen. Each action reads the latest state from a behavior subject,
 * builds a new BackupState and pushes it back, so observers see the newest settings and whether a
 * load, preview or backup is running. Preview loading, the initial backup-list load and backup
 * scheduling run as RxJava jobs subscribed on the io scheduler. Each job kind has its own
 * Disposable, which is disposed before a new job of that kind starts and again in onDestroy. Name
 * validation errors go to a separate event stream instead. No observeOn is applied, so states may
 * be pushed from a background thread.
 */
package app.backup6

import app.backup.preview.BackupPreview
import app.backup.preview.ThemeResolver
import app.backup.scheduling.BackupScheduler
import app.backup10.BackupSource
import app.backup12.toSingle
import androidx.work.WorkInfo
import com.belnonex.evmelix.backup.general.exceptions.AllPermissionsDeniedBackupException
import com.belnonex.evmelix.backup.general.exceptions.NotAllNecessaryPermissionsGrantedException
import de.belnonex.backupsdk.Backup.Models.Backup
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import settings.SyncModeHandler
import validation.BackupCreationValidator

internal class BackupPresenter2(
    private val backupPreviewLoader: ThemeResolver,
    private val backupCreationValidator: BackupCreationValidator,
    private val automaticBackupToggle: SyncModeHandler,
    private val availableBackupsRepository: BackupSource,
    private val backupScheduler: BackupScheduler,
    settingsProvider: SettingsProvider,
) : BackupView {

    /**
     * Starts Idle with the provider's settings and no backup list; currentState reads this value,
     * and every action starts from it.
     */
    private val stateRelay = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault<BackupView.BackupState>(BackupView.BackupState.Idle(settingsProvider.settings, null))
    /**
     * Carries name validation errors; because it is a PublishSubject, events emitted while nobody
     * is subscribed are lost.
     */
    private val eventRelay = io.reactivex.rxjava3.subjects.PublishSubject.create<Throwable>()

    /**
     * Category counts from the last preview, or null whenever the state is not Completed, which
     * makes the include setters treat the category as unverified.
     */
    private val previewInfo
        get() = (currentState as? BackupView.BackupState.Completed)?.backup?.previewInfo

    /**
     * Each job kind keeps its own handle, so starting a new preview, backup or load cancels only
     * the previous job of that kind.
     */
    private var previewDisposable: Disposable = Disposable.disposed()
    private var backupDisposable: Disposable = Disposable.disposed()
    private var loadDisposable: Disposable = Disposable.disposed()

    override fun init() {
        // Cancels an earlier load so that a repeated init cannot push a stale result after a newer
        // one.
        loadDisposable.dispose()
        // Captured once so the InProgress item and any error state reuse these settings even if
        // they change during the load.
        val backupState = currentState
        // InProgress is emitted first; zip then waits for both the forced, unvalidated preview and
        // the list of existing backups, and BackupStateCombiner turns the pair into one Completed
        // state.
        loadDisposable = Observable.zip(
            loadPreview(backupState.settings, true, false).toObservable().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()),
            (availableBackupsRepository.availableBackups as Single<List<Backup>>).toObservable().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()),
            BackupStateCombiner
        )
            .startWithItem(BackupView.BackupState.InProgress(backupState.settings, backupState.availableBackups))
            .subscribe({ stateRelay.onNext(it) }, { stateRelay.onNext(mapError(it, backupState)) })
    }

    private fun loadPreview(settings: BackupConfig, forceRefresh: Boolean, validate: Boolean) =
        backupPreviewLoader.resolve(settings, forceRefresh, validate) as Single<BackupPreview>

    override fun openScheduler() {
        val settings = currentState.settings
        automaticBackupToggle.onSyncModeChanged(settings.backupPeriod)
    }

    /**
     * Loads the preview with validation turned on; nothing runs afterwards, so no backup is
     * scheduled here.
     */
    override fun createBackup() = loadPreviewAndRun(doForcePreviewLoading = false, on2StepCreationClick = true) { emptyAction() }

    /**
     * The preview is reloaded only when contacts are turned on, the caller asks for verification
     * and no contact count is known yet. For example, from Idle, setIncludeContacts(true, true)
     * finds previewInfo null and calls refreshPreview(false). The other include setters apply the
     * same rule to their own category.
     */
    override fun setIncludeContacts(includeContacts: Boolean, isVerifyExistence: Boolean) {
        val settings = currentState.settings
        val modifiedSettings = settings.copy(includeContacts = includeContacts)
        val isPreviewExists = previewInfo?.contactsToBackup != null
        val isVerificationRequired = includeContacts && isVerifyExistence && !isPreviewExists
        updateSettings(modifiedSettings, isVerificationRequired)
    }

    override fun setKeepDeletedFiles(keepDeletedFiles: Boolean) {
        val settings = (currentState.settings)
        val modifiedSettings = settings.copy(keepDeletedFiles = keepDeletedFiles)
        updateSettings(modifiedSettings)
    }

    override fun setIncludeCalendar(includeCalendar: Boolean, isVerifyExistence: Boolean) {
        val settings = currentState.settings
        val modifiedSettings = settings.copy(includeCalendar = includeCalendar)
        val isPreviewExists = previewInfo?.calendarsToBackup != null
        val isVerificationRequired = includeCalendar && isVerifyExistence && !isPreviewExists
        updateSettings(modifiedSettings, isVerificationRequired)
    }

    override fun setIncludePhotos(includePhotos: Boolean, isVerifyExistence: Boolean) {
        val settings = currentState.settings
        val modifiedSettings = settings.copy(includePhotos = includePhotos)
        val isPreviewExists = previewInfo?.imagesToBackup != null
        val isVerificationRequired = includePhotos && isVerifyExistence && !isPreviewExists
        updateSettings(modifiedSettings, isVerificationRequired)
    }

    override fun setIncludeVideos(includeVideos: Boolean, isVerifyExistence: Boolean) {
        val settings = currentState.settings
        val modifiedSettings = settings.copy(includeVideos = includeVideos)
        val isPreviewExists = previewInfo?.videosToBackup != null
        val isVerificationRequired = includeVideos && isVerifyExistence && !isPreviewExists
        updateSettings(modifiedSettings, isVerificationRequired)
    }

    override fun setIncludeAudios(includeAudios: Boolean, isVerifyExistence: Boolean) {
        val settings = currentState.settings
        val modifiedSettings = settings.copy(includeAudios = includeAudios)
        val isPreviewExists = previewInfo?.audiosToBackup != null
        val isVerificationRequired = includeAudios && isVerifyExistence && !isPreviewExists
        updateSettings(modifiedSettings, isVerificationRequired)
    }

    /**
     * InProgress and Saved ignore the call. Completed runs the backup at once, with enabled used
     * as the confirmation flag. Idle, Failed and PermissionDenied fall through and load a preview
     * first.
     */
    override fun setBackupEnabled(enabled: Boolean) {
        when (val state = currentState) {
            is BackupView.BackupState.InProgress, is BackupView.BackupState.Saved -> return
            is BackupView.BackupState.Completed -> {
                runBackup(state.backup, state, enabled)
                return
            }
            else -> {}
        }
        // After the preview loads, the state is Completed, so the re-entry through
        // applyBackupEnabled goes straight to runBackup.
        loadPreviewAndRun(doForcePreviewLoading = false, on2StepCreationClick = false) { applyBackupEnabled(enabled) }
    }

    private fun applyBackupEnabled(enabled: Boolean) = setBackupEnabled(enabled)

    override fun setBackupName(backupName: String) {
        // A fresh validator is built from the current backup list on every call, so while that
        // list is null any non-blank name passes; rejections go to the event stream and leave the
        // state unchanged.
        val validationResult = BackupNameValidator(currentState.availableBackups).validate(backupName)
        when (validationResult) {
            is BackupNameValidator.ValidationResult.Blank -> eventRelay.onNext(BackupView.BlankNameException())
            is BackupNameValidator.ValidationResult.Duplicate -> eventRelay.onNext(BackupView.DuplicateNameException())
            is BackupNameValidator.ValidationResult.Valid -> updateBackupName(backupName)
        }
    }

    override fun setBackupPeriod(backupPeriod: BackupFrequency) {
        val settings = currentState.settings
        val modifiedSettings = settings.copy(backupPeriod = backupPeriod)
        updateSettings(modifiedSettings)
    }

    /**
     * Disposes the preview, backup and load jobs; the subjects themselves are left open.
     */
    override fun onDestroy() {
        previewDisposable.dispose()
        backupDisposable.dispose()
        loadDisposable.dispose()
    }

    override fun setConnectionType(connectionType: NetworkType) {
        val settings = currentState.settings
        val modifiedSettings = settings.copy(connectionType = connectionType)
        updateSettings(modifiedSettings)
    }

    override fun getStateObservable(): Observable<BackupView.BackupState> = stateRelay

    override fun getEventsObservable(): Observable<*> = eventRelay

    /**
     * Loads the preview without validation; force is passed through as the loader's forceRefresh
     * argument.
     */
    override fun refreshPreview(force: Boolean) = loadPreviewAndRun(force, on2StepCreationClick = false) { emptyCompletion() }

    private fun updateBackupName(backupName: String) =
        updateSettings(currentState.settings.copy(backupName = backupName))

    /**
     * A Completed state keeps its backup and only swaps in the new settings. Any other state,
     * including Failed, PermissionDenied, Saved or InProgress, becomes Idle with the new settings.
     * A preview refresh follows only when verification is requested.
     */
    private fun updateSettings(modifiedSettings: BackupConfig, neededVerification: Boolean = false) {
        val currentState = currentState
        if (currentState is BackupView.BackupState.Completed) {
            stateRelay.onNext(BackupView.BackupState.Completed(currentState.backup, modifiedSettings, currentState.availableBackups))
        } else {
            stateRelay.onNext(BackupView.BackupState.Idle(modifiedSettings, currentState.availableBackups))
        }
        if (neededVerification) {
            refreshPreview(false)
        }
    }

    private fun runBackup(backup: Backup, completed: BackupView.BackupState, isConfirmButtonClicked: Boolean) {
        // Cancels a running backup job so that two runs cannot both report a result.
        backupDisposable.dispose()
        val settings = completed.settings
        // WIFI without confirmation gives true, so the validator gets false and the job is
        // scheduled for WIFI. WIFI with confirmation, or any other connection type, gives false,
        // so the validator gets true and the job is scheduled for WIFI_AND_CELLULAR.
        val isMeteredNetworkAccepted = settings.connectionType == NetworkType.WIFI && !isConfirmButtonClicked
        stateRelay.onNext(BackupView.BackupState.InProgress(settings, completed.availableBackups))
        // Validation runs first, and scheduling is deferred until validation completes. Only a
        // WorkInfo that is ENQUEUED or RUNNING counts as success; if none arrives, firstOrError
        // fails and the state becomes Failed. Errors here skip mapError, so permission exceptions
        // also end as Failed.
        backupDisposable = backupCreationValidator.validate(!isMeteredNetworkAccepted, backup, settings)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .andThen(Observable.defer { scheduleBackup(isMeteredNetworkAccepted) })
            .filter(ActiveWorkFilter)
            .firstOrError()
            .subscribe(
                { stateRelay.onNext(BackupView.BackupState.Saved(settings, completed.availableBackups)) },
                { stateRelay.onNext(BackupView.BackupState.Failed(it, settings, completed.availableBackups)) }
            )
    }

    private fun scheduleBackup(isMeteredNetworkAccepted: Boolean) =
        backupScheduler.scheduleOneTimeBackup(if (isMeteredNetworkAccepted) NetworkType.WIFI else NetworkType.WIFI_AND_CELLULAR, true).toSingle().cast(WorkInfo::class.java)

    private fun loadPreviewAndRun(
        doForcePreviewLoading: Boolean,
        on2StepCreationClick: Boolean,
        completionRunnable: () -> Unit,
    ) {
        // Captured before the InProgress push, so the backup list and the error fallback come from
        // the state the action started from.
        val backupSettings = currentState
        // Only the latest preview load may report; an older one is cancelled here.
        previewDisposable.dispose()
        stateRelay.onNext(BackupView.BackupState.InProgress(backupSettings.settings, backupSettings.availableBackups))
        // The third loader argument is on2StepCreationClick, so only createBackup asks for
        // validation. On success, the preview's own settings replace the current ones, which drops
        // any setter changes made while the preview was loading.
        previewDisposable = loadPreview(backupSettings.settings, doForcePreviewLoading, on2StepCreationClick).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe(
            { (backup, settings) ->
                stateRelay.onNext(BackupView.BackupState.Completed(backup, settings, backupSettings.availableBackups))
                // Runs only after Completed has been pushed, so a callback that reads
                // currentState, such as applyBackupEnabled, sees the loaded backup.
                completionRunnable()
            }
        ) {
            stateRelay.onNext(mapError(it, backupSettings))
        }
    }

    /**
     * Both permission exceptions become PermissionDenied, and anything else becomes Failed with
     * the exception; the last settings and backup list are kept either way.
     */
    private fun mapError(exception: Throwable, lastState: BackupView.BackupState) =
        when (exception) {
            is AllPermissionsDeniedBackupException, is NotAllNecessaryPermissionsGrantedException -> BackupView.BackupState.PermissionDenied(
                lastState.settings, lastState.availableBackups
            )
            else -> BackupView.BackupState.Failed(exception, lastState.settings, lastState.availableBackups)
        }

    private fun emptyAction() {}

    private fun emptyCompletion() {}

    private val currentState
        get() = stateRelay.value ?: throw IllegalStateException("Value is null")

    /**
     * Zip function for init: it destructures the preview into a backup and settings and pairs them
     * with the loaded backup list.
     */
    object BackupStateCombiner : BiFunction<BackupPreview, List<Backup>, BackupView.BackupState> {

        override fun apply(backupPreview: BackupPreview, availableBackups: List<Backup>): BackupView.BackupState {
            val (backup, settings) = backupPreview
            return BackupView.BackupState.Completed(backup, settings, availableBackups)
        }
    }

    /**
     * Accepts a WorkInfo only while its work is ENQUEUED or RUNNING; all other states are skipped.
     */
    object ActiveWorkFilter : Predicate<WorkInfo> {

        override fun test(workInfo: WorkInfo) = workInfo.isActive

        private val WorkInfo.isActive
            get() = this.state == WorkInfo.State.ENQUEUED || this.state == WorkInfo.State.RUNNING
    }
}
