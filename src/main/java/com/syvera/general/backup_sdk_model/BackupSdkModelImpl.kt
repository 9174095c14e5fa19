/*
 * Wraps a BackupSDK in a state machine that runs one operation at a time: progress goes out as
 * BackupSdkModel.State values on stateFlowable, and failures go out on errorFlowable. init must
 * run first. It stores the SDK, keeps lastSummary current and wires the cancel pipeline; before
 * that, SDK lookups wait and cancel or onError do nothing. Each start method reads the current
 * state once and goes ahead only if it is idle; otherwise it reports SdkIsProcessingException and
 * leaves the state as it is. Running chains live in operationsSubscription, so a cancel can
 * dispose them all. A private cancel-state machine decides whether cancel or onError fires, and
 * release resets the model for another init.
 */
package com.syvera.general.backup_sdk_model

import com.syvera.general.actions.backup.BackupActionFactory
import com.syvera.general.actions.restore.RestoreActionFactory
import com.syvera.general.backup_sdk.BackupSDK
import com.syvera.general.backup_sdk_model.connection_change_error_predicate.ConnectionChangePredicateBundle
import com.syvera.general.backup_sdk_model.connection_change_error_predicate.ManualBackupConnectionChangePredicate
import com.syvera.general.backup_sdk_model.exceptions.AlreadyRunningBackupSdkModelException
import com.belnonex.evmelix.backup.general.exceptions.ConnectionChangedException
import com.syvera.general.backup_sdk_model.exceptions.OperationCanceledException
import com.syvera.general.backup_sdk_model.exceptions.SdkIsProcessingException
import com.syvera.general.connection_info.ConnectionInfo
import com.syvera.general.connection_info.ConnectionInfoProvider
import com.belnonex.evmelix.backup.general.exceptions.InterruptedBackupException
import com.belnonex.evmelix.backup.general.exceptions.InterruptedRestoreException
import com.syvera.general.validators.backup_validator.BackupCreationValidator
import com.syvera.general.validators.restore_validator.RestoreBackupValidator
import com.syvera.utils.BackupCalculator
import com.syvera.utils.Predicate
import com.syvera.utils.checkedOnError
import com.syvera.utils.checkedOnSuccess
import de.belnonex.backupsdk.Backup.Models.Backup
import de.belnonex.backupsdk.Backup.Models.BackupSettings
import de.belnonex.backupsdk.Backup.Models.RestoreSettings
import de.belnonex.backupsdk.HDAdapter.Models.FileStatus
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.Executors

class BackupSdkModelImpl @JvmOverloads constructor(
    private val backupCalculator: BackupCalculator,
    private val restoreBackupValidator: RestoreBackupValidator,
    private val backupValidator: BackupCreationValidator,
    private val connectionInfoProvider: ConnectionInfoProvider,
    private val androidOnly: Boolean = false,
    private val backupConnectionChangePredicate: Predicate<ConnectionChangePredicateBundle> = ManualBackupConnectionChangePredicate(),
    private val scheduler: Scheduler = Schedulers.from(Executors.newSingleThreadExecutor()),
    state: BackupSdkModel.State? = null
) : BackupSdkModel {
    /**
     * Holds the subscriptions that live from init until release: the summary tracker, the cancel
     * pipeline and the listeners created by getBackupSDK.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Holds the chain of every started operation. Clearing it on cancel or release disposes them
     * all but keeps the container usable for the next operation.
     */
    private val operationsSubscription = CompositeDisposable()
    /**
     * Stores the SDK passed to init. release swaps in an empty subject, so hasValue() acts as the
     * initialised check and getBackupSDK waits until the next init.
     */
    private var backupSdkSubject: BehaviorSubject<BackupSDK> = BehaviorSubject.create()
    /**
     * Fired only from NonCancelledState.tryCancel. Each emission makes the pipeline built in init
     * read the current state once.
     */
    private val cancel = PublishSubject.create<Any>()
    /**
     * Set by startBackup and startRestore, even when that start is then refused as already
     * running. repeatLastAction runs it again and release clears it.
     */
    private var lastAction: (() -> Unit)? = null

    /**
     * Null until the first init, so cancel, onError and the tryPayload calls do nothing before
     * then. release does not reset it.
     */
    private var backupSdkModelCancelState: BackupSdkModelCancelState? = null

    /**
     * The summary attached to load, preview and delete states, which have no summary of their own.
     * Those states therefore keep showing the outcome of the last backup or restore.
     */
    private var lastSummary: SummaryBundle = state?.summary ?: createInitialState().summary

    /**
     * Each read builds a new buffered Flowable over stateSubject, delivered on the model's
     * scheduler. Because stateSubject is a BehaviorSubject, every new subscriber first receives
     * the current state.
     */
    override val stateFlowable: Flowable<BackupSdkModel.State>
        get() = stateSubject.toFlowable(BackpressureStrategy.BUFFER).observeOn(scheduler)

    /**
     * Holds a value from construction on. That is what lets take(1) in
     * getBackupSdkOrAlreadyRunningException and in the cancel pipeline read the current state at
     * once.
     */
    private var stateSubject: BehaviorSubject<BackupSdkModel.State> = BehaviorSubject.createDefault(state ?: createInitialState())
    /**
     * A PublishSubject, so an error emitted while nobody subscribes to errorFlowable is lost
     * rather than replayed later.
     */
    private val errorSubject = PublishSubject.create<Throwable>()

    /**
     * No observeOn is applied here, unlike stateFlowable, so errors reach subscribers on whichever
     * thread called onNext.
     */
    override val errorFlowable: Flowable<Throwable>
        get() = errorSubject.toFlowable(BackpressureStrategy.BUFFER)

    override fun init(backupSDK: BackupSDK){
        // While an SDK is stored, repeated calls do nothing, so the subscriptions below are wired
        // once per init/release cycle.
        if(backupSdkSubject.hasValue().not()){
            backupSdkSubject.onNext(backupSDK)
            // The first subscription copies each new summary into lastSummary and skips states
            // whose summary equals the previous one.
            compositeDisposable.addAll(
                    stateFlowable
                            .distinctUntilChanged { s1, s2 -> s1.summary == s2.summary }
                            .subscribe { state -> lastSummary = state.summary }

                    ,
                    cancel.switchMap {
                        // switchMap reads the current state once for each cancel signal; a newer
                        // signal replaces a read that has not finished yet.
                        stateFlowable
                                .take(1)
                                .toObservable()
                    }
                            .filter { state ->
                                BackupSdkModel.State.isProgressState(state)
                            }
                            .withLatestFrom(getBackupSDK().toObservable()) { currentState, sdk ->
                                sdk.cancel()
                                // Disposing every running chain here stops those operations from
                                // pushing further states over the cancelled state emitted below.
                                operationsSubscription.clear()

                                val isRestoreBackup = currentState is BackupSdkModel.State.RestoreBackup
                                val isCreateBackup = currentState is BackupSdkModel.State.CreateBackup
                                val isRestoreOrCreateBackup = isRestoreBackup || isCreateBackup
                                val operationType = SummaryBundle.getOperationType(currentState.summary)
                                // Only backup and restore states get a new summary: Failed with
                                // OperationCanceledException, or None when getOperationType
                                // returns null. Load, preview and delete keep their current
                                // summary. For example, cancelling during CreateBackup.Processing
                                // yields CreateBackup.Failed whose summary is Failed(that backup
                                // type, OperationCanceledException).
                                val summaryWithCancellationError = if (isRestoreOrCreateBackup.not()) currentState.summary else {
                                    if (operationType == null) {
                                        SummaryBundle.None()
                                    } else {
                                        SummaryBundle.Failed(operationType, OperationCanceledException())
                                    }
                                }

                                // Each in-progress state maps to the Failed variant of its own
                                // kind, so observers can tell which operation was cancelled.
                                when (currentState) {
                                    is BackupSdkModel.State.CreateBackup -> BackupSdkModel.State.CreateBackup.Failed(summaryWithCancellationError, OperationCanceledException())
                                    is BackupSdkModel.State.RestoreBackup -> BackupSdkModel.State.RestoreBackup.Failed(summaryWithCancellationError, OperationCanceledException())
                                    is BackupSdkModel.State.CreatePreview -> BackupSdkModel.State.CreatePreview.Failed(summaryWithCancellationError, OperationCanceledException())
                                    is BackupSdkModel.State.DeleteBackup -> BackupSdkModel.State.DeleteBackup.Failed(summaryWithCancellationError, OperationCanceledException())
                                    is BackupSdkModel.State.LoadAvailableBackups -> BackupSdkModel.State.LoadAvailableBackups.Failed(summaryWithCancellationError, OperationCanceledException())
                                    is BackupSdkModel.State.None -> BackupSdkModel.State.None(SummaryBundle.None())
                                }
                            }
                            .subscribe({ cancelledState ->
                                stateSubject.onNext(cancelledState)
                            }, { it.printStackTrace() })
            )
            // Starting in NonCancelledState means the first cancel or onError after init reaches
            // the cancel subject.
            backupSdkModelCancelState = NonCancelledState(this)
        }
    }


    override fun release(){
        // clear() is used instead of dispose(), so both containers can take new subscriptions
        // after a later init.
        compositeDisposable.clear()
        operationsSubscription.clear()
        // A fresh subject has no value, so the next init is accepted and any later SDK lookup
        // waits for it.
        backupSdkSubject = BehaviorSubject.create()
        lastAction = null
        val state = createInitialState()

        lastSummary = state.summary
        // Publishing the initial None state makes the model look idle again, so new operations
        // pass the idle check.
        stateSubject.onNext(state)
    }

    /**
     * Emits Loading, then either Loaded with the backup list or Failed. If another operation is
     * running, it only reports SdkIsProcessingException and leaves the state alone. It never calls
     * tryPayload, so it does not re-arm cancellation.
     */
    override fun startLoadingAvailableBackups() {

        operationsSubscription.add(
                getBackupSdkOrAlreadyRunningException()
                        .flatMapObservable { backupSdk ->
                            backupSdk.getAvailableBackups()
                                    .map {
                                        // With androidOnly set, backups whose osFamily is not
                                        // android are dropped. For example, a list of three
                                        // backups with one non-android entry is published as two.
                                        if (androidOnly) it.filter { backup -> backup.osFamily == Backup.DeviceFamily.android }
                                        else it
                                    }.toObservable()
                                    .map<BackupSdkModel.State.LoadAvailableBackups> { backups ->
                                        BackupSdkModel.State.LoadAvailableBackups.Loaded(lastSummary, backups)
                                    }
                                    .startWith(BackupSdkModel.State.LoadAvailableBackups.Loading(lastSummary))
                        }
                        .onErrorReturn { error ->
                            BackupSdkModel.State.LoadAvailableBackups.Failed(lastSummary, error)
                        }
                        .subscribe { backups ->
                            if (backups is BackupSdkModel.State.LoadAvailableBackups.Loading || backups is BackupSdkModel.State.LoadAvailableBackups.Loaded)
                                stateSubject.onNext(backups)
                            else if (backups is BackupSdkModel.State.LoadAvailableBackups.Failed) {
                                // An AlreadyRunning error means this request was refused at the
                                // idle check. Only errorFlowable hears about it, through an
                                // exception that names both the requested operation and the one
                                // already running.
                                if (backups.error is AlreadyRunningBackupSdkModelException)
                                    errorSubject.onNext(
                                            SdkIsProcessingException(
                                                    OperationType.LoadAvailableBackups(),
                                                    backups.error.currentOperation
                                            )
                                    )
                                else {
                                    // A genuine failure is both published as the Failed state and
                                    // sent to errorFlowable.
                                    stateSubject.onNext(backups)
                                    errorSubject.onNext(backups.error)
                                }
                            }
                        }
        )
    }

    /**
     * tryPayload re-arms cancellation before the idle check. The method then emits Processing,
     * followed by Created with the previewed backup or by Failed, all tagged with lastSummary.
     */
    override fun startBackupPreview(backupSettings: BackupSettings) {
        backupSdkModelCancelState?.tryPayload()

        operationsSubscription.add(
                getBackupSdkOrAlreadyRunningException()
                        .flatMapObservable {backupSdk->
                            backupSdk.startPreview(backupSettings).toObservable()
                                    .map<BackupSdkModel.State.CreatePreview> { backup ->
                                        BackupSdkModel.State.CreatePreview.Created(lastSummary, backup)
                                    }
                                    .startWith(BackupSdkModel.State.CreatePreview.Processing(lastSummary))

                        }
                        .onErrorReturn { error ->
                            BackupSdkModel.State.CreatePreview.Failed(lastSummary, error)
                        }
                        .subscribe { createPreviewState ->
                            if (createPreviewState is BackupSdkModel.State.CreatePreview.Processing || createPreviewState is BackupSdkModel.State.CreatePreview.Created)
                                stateSubject.onNext(createPreviewState)
                            else if (createPreviewState is BackupSdkModel.State.CreatePreview.Failed) {
                                if (createPreviewState.error is AlreadyRunningBackupSdkModelException)
                                    errorSubject.onNext(
                                            SdkIsProcessingException(
                                                    OperationType.CreatePreview(backupSettings),
                                                    createPreviewState.error.currentOperation
                                            )
                                    )
                                else {
                                    stateSubject.onNext(createPreviewState)
                                    errorSubject.onNext(createPreviewState.error)
                                }
                            }
                        }
        )
    }

    override fun startBackup(backupSettings: BackupSettings, backupOperationType: OperationType.Backup){
        // tryPayload runs before the idle check, so even a start that is refused re-arms
        // cancellation.
        backupSdkModelCancelState?.tryPayload()
        // The retry action is built from these arguments before the start is attempted, and its
        // errors are forwarded to errorFlowable.
        lastAction = BackupActionFactory(
                backupSdkModel = this,
                backupCreationValidator = backupValidator
        ).create(backupSettings, backupOperationType) { error ->
            errorSubject.onNext(error)
        }

        // The summary is Successful from the first Processing state on. It becomes Failed only
        // through the error branch, a connection change or a cancel.
        val processingSummaryBundle =
                SummaryBundle.Successful(backupOperationType)

        operationsSubscription.add(
                getBackupSdkOrAlreadyRunningException()
                        .zipWith(connectionInfoProvider.provide()) { sdk, connectionInfo ->
                            Pair(sdk, connectionInfo)
                        }
                        .flatMapObservable { pair ->
                            val (sdk, initialConnectionInfo) = pair
                            // Every bundle, progress or result, triggers a new connection lookup,
                            // but createBackupState compares connections only for progress
                            // bundles.
                            sdk.startBackup(backupSettings)
                                    .flatMapSingle { operationBundle ->
                                        connectionInfoProvider.provide().map { currentConnectionInfo ->
                                            val backupState = createBackupState(operationBundle, initialConnectionInfo, currentConnectionInfo, processingSummaryBundle, backupOperationType)
                                            // When the predicate reports a connection change,
                                            // onError runs before the Failed state is returned.
                                            // This fires cancellation if the model is currently in
                                            // NonCancelledState.
                                            if(isCreateBackupConnectionChangedError(backupState))
                                            cancelBackupWithConnectionChangeError(backupState)
                                            backupState

                                        }

                                    }
                                    .startWith(BackupSdkModel.State.CreateBackup.Processing(processingSummaryBundle, createEmptyFileStatus()))

                        }
                        .onErrorReturn { error ->
                            BackupSdkModel.State.CreateBackup.Failed(SummaryBundle.Failed(backupOperationType, error), error)
                        }
                        .subscribe { backupState ->

                            if (backupState is BackupSdkModel.State.CreateBackup.Processing || backupState is BackupSdkModel.State.CreateBackup.Created)
                                stateSubject.onNext(backupState)
                            else if (backupState is BackupSdkModel.State.CreateBackup.Failed) {
                                if (backupState.error is AlreadyRunningBackupSdkModelException)
                                    errorSubject.onNext(
                                            SdkIsProcessingException(
                                                    backupOperationType,
                                                    backupState.error.currentOperation
                                            )
                                    )
                                else {
                                    stateSubject.onNext(backupState)
                                    errorSubject.onNext(backupState.error)
                                }

                            }

                        }
        )

    }

    /**
     * Unlike startBackup, restore makes no connection checks. A Result whose report lists failed
     * files in any category becomes Failed with InterruptedRestoreException instead of Restored.
     */
    override fun startRestore (backup: Backup, restoreSettings: RestoreSettings) {
        backupSdkModelCancelState?.tryPayload()

        lastAction = RestoreActionFactory(
                backupSdkModel = this,
                backupCalculator = backupCalculator,
                restoreBackupValidator = restoreBackupValidator
        ).create(backup, restoreSettings){ error ->
            errorSubject.onNext(error)
        }

        val processingSummaryBundle =
            SummaryBundle.Successful(OperationType.Restore(backup, restoreSettings))

        operationsSubscription.add(
            getBackupSdkOrAlreadyRunningException()
                .flatMapObservable { backupSdk ->
                    backupSdk.startRestore(backup, restoreSettings)
                        .map { processReport ->
                            when(processReport) {
                                is BackupSDK.OperationBundle.Progress -> BackupSdkModel.State.RestoreBackup.Processing(processingSummaryBundle, processReport.fileStatus)
                                is BackupSDK.OperationBundle.Result ->
                                    if(operationHasFailedFiles(processReport))
                                        // For example, a report with images.failed = 2 ends here
                                        // even if every other category is 0 or null, and its
                                        // summary records the restore as Failed.
                                        BackupSdkModel.State.RestoreBackup.Failed(SummaryBundle.Failed(OperationType.Restore(backup, restoreSettings), InterruptedRestoreException()), InterruptedRestoreException())
                                    else  BackupSdkModel.State.RestoreBackup.Restored(processingSummaryBundle, processReport.processReport)
                            }

                        }
                        .startWith(BackupSdkModel.State.RestoreBackup.Processing(processingSummaryBundle, createEmptyFileStatus()))
                }
                .onErrorReturn { error ->

                    BackupSdkModel.State.RestoreBackup.Failed(SummaryBundle.Failed(OperationType.Restore(backup, restoreSettings), error), error)
                }
                .subscribe { backupState2 ->
                    if (backupState2 is BackupSdkModel.State.RestoreBackup.Processing || backupState2 is BackupSdkModel.State.RestoreBackup.Restored)
                        stateSubject.onNext(backupState2)
                    else if (backupState2 is BackupSdkModel.State.RestoreBackup.Failed) {
                        if (backupState2.error is AlreadyRunningBackupSdkModelException)
                            errorSubject.onNext(
                                SdkIsProcessingException(
                                    OperationType.Restore(backup, restoreSettings),
                                    backupState2.error.currentOperation
                                )
                            )
                        else {
                            stateSubject.onNext(backupState2)
                            errorSubject.onNext(backupState2.error)
                        }
                    }

                }
        )
    }

    /**
     * True as soon as any of the five categories is present with failed > 0. A null category
     * counts as no failures, so a report with all five null yields false.
     */
    private fun operationHasFailedFiles(processReport: BackupSDK.OperationBundle.Result): Boolean {
        return (processReport.processReport.videos != null && processReport.processReport.videos.failed > 0) ||
                (processReport.processReport.audios != null && processReport.processReport.audios.failed > 0) ||
                (processReport.processReport.calendars != null && processReport.processReport.calendars.failed > 0) ||
                (processReport.processReport.contacts != null && processReport.processReport.contacts.failed > 0) ||
                (processReport.processReport.images != null && processReport.processReport.images.failed > 0)
    }

    /**
     * Does not call tryPayload. Emits Deleting, then Deleted or Failed, all tagged with
     * lastSummary; the result state does not carry the deleted backup.
     */
    override fun startDeletingBackup(backup: Backup){
        operationsSubscription.add(
                getBackupSdkOrAlreadyRunningException()
                        .flatMapObservable {backupSdk->
                            backupSdk.deleteBackup(backup).toObservable()
                                    .map<BackupSdkModel.State.DeleteBackup> {
                                        BackupSdkModel.State.DeleteBackup.Deleted(lastSummary)
                                    }
                                    .startWith(BackupSdkModel.State.DeleteBackup.Deleting(lastSummary))
                        }
                        .onErrorReturn { error ->
                            BackupSdkModel.State.DeleteBackup.Failed(lastSummary, error)
                        }
                        .subscribe { backupState ->
                            if (backupState is BackupSdkModel.State.DeleteBackup.Deleting || backupState is BackupSdkModel.State.DeleteBackup.Deleted)
                                stateSubject.onNext(backupState)
                            else if (backupState is BackupSdkModel.State.DeleteBackup.Failed) {
                                if (backupState.error is AlreadyRunningBackupSdkModelException)
                                    errorSubject.onNext(
                                            SdkIsProcessingException(
                                                    OperationType.DeleteBackup(backup),
                                                    backupState.error.currentOperation
                                            )
                                    )
                                else {
                                    stateSubject.onNext(backupState)
                                    errorSubject.onNext(backupState.error)
                                }
                            }
                        }
        )
    }

    override fun onError(error: Throwable){
        // Cancellation is attempted before the error is published. In NonCancelledState, the
        // error's type also selects which cancelled state follows. The error is published even
        // when no cancel fires.
        backupSdkModelCancelState?.tryCancel(error)
        errorSubject.onNext(error)
    }

    override fun cancel(){
        // Without an error, NonCancelledState moves to CanceledUnknownState. In any cancelled
        // state this call does nothing until tryPayload re-arms it.
        backupSdkModelCancelState?.tryCancel()
    }

    override fun repeatLastAction(){
        // Does nothing until startBackup or startRestore has run since construction or since the
        // last release.
        lastAction?.invoke()
    }

    private fun getBackupSDK(): Single<BackupSDK> {
         // If init has stored an SDK, this succeeds at once; otherwise it waits for the next init.
         // The listener is tracked in compositeDisposable so release disposes it, and it is
         // removed from there when the Single is disposed.
         return Single.create<BackupSDK> { subscriber ->
            val listener = backupSdkSubject.subscribe({ backupSdk ->
                subscriber.checkedOnSuccess(backupSdk)
            },{ error ->
                subscriber.checkedOnError(error)
            })
            compositeDisposable.add(listener)
            subscriber.setCancellable { compositeDisposable.remove(listener) }

        }
    }

    private fun getBackupSdkOrAlreadyRunningException(): Single<BackupSDK> {
        // Reads the current state once on the model's scheduler. An idle state leads to the SDK;
        // any other state fails with AlreadyRunningBackupSdkModelException, which carries the
        // running operation's type. singleOrError always gets a value here because stateSubject
        // always holds one.
        return stateFlowable
                .subscribeOn(scheduler)
                .observeOn(scheduler)
                .take(1)
                .singleOrError()
                .flatMap { state ->

                    if (BackupSdkModel.State.isIdleState(state))
                        getBackupSDK()
                    else Single.error(AlreadyRunningBackupSdkModelException(SummaryBundle.getOperationType(state.summary)))
                }
    }

    /**
     * The progress payload of the first Processing state of a backup or restore, before the SDK
     * reports anything.
     */
    private fun createEmptyFileStatus() = FileStatus(0, 0, 0, 0)


    /**
     * tryCancel decides whether a cancel is actually signalled, and tryPayload re-arms it when a
     * preview, backup or restore starts. Every transition stores a new instance in
     * backupSdkModel.backupSdkModelCancelState.
     */
    private abstract class BackupSdkModelCancelState(protected val backupSdkModel: BackupSdkModelImpl){
        abstract fun tryCancel(error: Throwable? = null)

        abstract fun tryPayload()
    }

    // CancelledBackupState - next state can be only of the product BackupSdkModelCancelState
    private class CancelledBackupState(backupSdkModel: BackupSdkModelImpl): BackupSdkModelCancelState(backupSdkModel) {

        /**
         * Starting a preview, backup or restore leaves any cancelled state and re-arms
         * cancellation.
         */
        override fun tryPayload() {
            backupSdkModel.backupSdkModelCancelState = NonCancelledState(backupSdkModel)
        }

        /**
         * A repeated cancel while already cancelled fires nothing; it only swaps in a fresh
         * instance of the same state.
         */
        override fun tryCancel(error: Throwable?) {
            backupSdkModel.backupSdkModelCancelState = CancelledBackupState(backupSdkModel)
        }
    }
    /**
     * Entered when cancel() is called without an error, or when the error is neither
     * InterruptedBackupException nor InterruptedRestoreException. It reacts to both calls the same
     * way as the other two cancelled states.
     */
    private class CanceledUnknownState (backupSdkModel: BackupSdkModelImpl): BackupSdkModelCancelState(backupSdkModel){

        override fun tryPayload() {
            backupSdkModel.backupSdkModelCancelState = NonCancelledState(backupSdkModel)
        }

        override fun tryCancel(error: Throwable?) {
            backupSdkModel.backupSdkModelCancelState = CanceledUnknownState(backupSdkModel)
        }
    }
    /**
     * Entered when the cancelling error is an InterruptedRestoreException.
     */
    private class CancelledRestoreState(backupSdkModel: BackupSdkModelImpl) : BackupSdkModelCancelState(backupSdkModel){

        override fun tryPayload() {
            backupSdkModel.backupSdkModelCancelState = NonCancelledState(backupSdkModel)
        }

        override fun tryCancel(error: Throwable?) {
            backupSdkModel.backupSdkModelCancelState = CancelledRestoreState(backupSdkModel)
        }
    }

    // NonCancelledState - next state can be only of the product BackupSdkModelCancelState
    private class NonCancelledState(backupSdkModel: BackupSdkModelImpl) : BackupSdkModelCancelState(backupSdkModel){
        override fun tryPayload() {
            backupSdkModel.backupSdkModelCancelState = NonCancelledState(backupSdkModel)
        }

        // if 'CanceledUnknownState' isn't suitable, --> add here a new state ---> add to the parent class ---> override here
        override fun tryCancel(error: Throwable?) {
            // The only place the cancel subject fires, so only the first cancel after each re-arm
            // reaches the SDK.
            backupSdkModel.cancel.onNext(Any())
            // InterruptedBackupException is tested first; a null error or any other type leads to
            // CanceledUnknownState.
            backupSdkModel.backupSdkModelCancelState =
                    if(error is InterruptedBackupException)  CancelledBackupState(backupSdkModel)
                    else if(error is InterruptedRestoreException)  CancelledRestoreState(backupSdkModel)
                    else CanceledUnknownState(backupSdkModel)

            //based of the class type of the error
        }
    }

    /**
     * Maps one SDK bundle to a CreateBackup state. A Progress bundle becomes Processing, unless
     * the predicate reports a change from the initial to the current connection; then it becomes
     * Failed with ConnectionChangedException. A Result becomes Created whatever the connection.
     * Any other bundle type throws NoWhenBranchMatchedException, which the caller's onErrorReturn
     * turns into a Failed state.
     */
    private fun createBackupState(operationBundle: BackupSDK.OperationBundle, initialConnectionInfo: ConnectionInfo, currentConnectionInfo: ConnectionInfo, summaryBundle: SummaryBundle, backupOperationType: OperationType.Backup, backupConnectionChangeErrorPredicate: Predicate<ConnectionChangePredicateBundle> = backupConnectionChangePredicate): BackupSdkModel.State.CreateBackup {

        val backupState: BackupSdkModel.State.CreateBackup

        if (operationBundle is BackupSDK.OperationBundle.Progress) {
            if(backupConnectionChangeErrorPredicate.satisfied(ConnectionChangePredicateBundle(initialConnectionInfo, currentConnectionInfo, backupOperationType))) {
                val error = createDetailedConnectionChangedException(initialConnectionInfo, currentConnectionInfo)
                backupState = BackupSdkModel.State.CreateBackup.Failed(SummaryBundle.Failed(backupOperationType, error), error)
            }else  backupState = BackupSdkModel.State.CreateBackup.Processing(summaryBundle, operationBundle.fileStatus)
        } else  if(operationBundle is BackupSDK.OperationBundle.Result) {
            backupState = BackupSdkModel.State.CreateBackup.Created(summaryBundle, operationBundle.processReport)
        }else throw NoWhenBranchMatchedException()

        return backupState
    }

    /**
     * The exception carries the names of the starting connection and the current connection.
     */
    private fun createDetailedConnectionChangedException(from: ConnectionInfo, to: ConnectionInfo) = ConnectionChangedException(from.name, to.name)

    /**
     * Lets only a Failed state holding ConnectionChangedException through to
     * cancelBackupWithConnectionChangeError.
     */
    private fun isCreateBackupConnectionChangedError(backupState: BackupSdkModel.State.CreateBackup) = backupState is BackupSdkModel.State.CreateBackup.Failed && backupState.error is ConnectionChangedException

    /**
     * Routes the error through onError, which triggers cancellation when armed and publishes the
     * error on errorFlowable. A null error does nothing.
     */
    private fun cancelBackupWithConnectionChangeError(backupState: BackupSdkModel.State.CreateBackup){
        if (backupState is BackupSdkModel.State.CreateBackup.Failed)
            backupState.error?.let { e ->
                onError(e)
            }
    }

    /**
     * None with a None summary is the idle starting point, used at construction when no state is
     * given and again after release.
     */
    private fun createInitialState() = BackupSdkModel.State.None(SummaryBundle.None())
}
