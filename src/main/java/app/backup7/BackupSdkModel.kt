package app.backup7

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.report.Progress
import kotlin.Pair
import app.backup8.BackupSwitchParams
import app.backup8.BackupSwitchPredicate
import app.filter4.Predicate
import app.log.Log2
import app.providers.ConnectionType
import app.providers.Source
import app.sdk.errors.OperationCancelledException
import app.sdk.errors.SdkAlreadyRunningException
import app.sdk.errors.SdkAlreadyWorkingException
import app.util.errorMaybeSafely
import app.util.successMaybeSafely
import backup2.BackupService2
import backup2.BackupService2.OperationBundle
import com.belnonex.evmelix.backup.general.exceptions.ConnectionChangedException
import com.belnonex.evmelix.backup.general.exceptions.InterruptedBackupException
import com.belnonex.evmelix.backup.general.exceptions.InterruptedRestoreException
import de.belnonex.backupsdk.Backup.Models.Backup
import de.belnonex.backupsdk.Backup.Models.BackupSettings
import de.belnonex.backupsdk.Backup.Models.RestoreSettings
import java.util.concurrent.Executors
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.disposables.CompositeDisposable

class BackupSdkModel(
    private val connectionInfoProvider: Source,
    private val androidOnly: Boolean = false,
    private val backupConnectionChangePredicate: Predicate<BackupSwitchParams> = BackupSwitchPredicate(),
    private val scheduler: Scheduler = Schedulers.from(Executors.newSingleThreadExecutor()),
    initialState: BackupController.BackupState? = null
) : BackupController {
    /**
     * Cancellation state machine. It stays null until setCallback installs ErrorOperation, so
     * cancel() and onError() do nothing before that. Only ErrorOperation stops the SDK. After it
     * runs, the replacement operation's tryCancel just replaces itself, so repeated cancels or
     * errors do not stop again until a start method calls reset().
     */
    private var currentOperation: BackupOperation? = null

    constructor(
        connectionInfoProvider: Source
    ) : this(
        connectionInfoProvider = connectionInfoProvider,
        androidOnly = false,
        backupConnectionChangePredicate = BackupSwitchPredicate(),
        scheduler = Schedulers.from(Executors.newSingleThreadExecutor()),
        initialState = null
    )

    private val subscriptions = CompositeDisposable()
    private val operationSubscriptions = CompositeDisposable()

    private var backupSdkSubject: BehaviorSubject<BackupService2> = BehaviorSubject.create()
    /**
     * Mirrors the summary of the latest distinct state, via the subscription made in setCallback.
     * List, delete and preview states copy it so the running operation's summary is kept.
     */
    private var currentState: OperationSummary = initialState?.summary ?: BackupController.BackupState.Initial.summary
    private var stateSubject: BehaviorSubject<BackupController.BackupState> =
        BehaviorSubject.createDefault(initialState ?: initialState())
    private val errorSubject: io.reactivex.rxjava3.subjects.PublishSubject<Throwable> = io.reactivex.rxjava3.subjects.PublishSubject.create()

    /**
     * Acts only when the first state seen is a running one. For any other state the Maybe is empty
     * and the Completable completes without cancelling. The zip also waits for an SDK from
     * backupSdkSource, so it cannot cancel before setCallback has supplied one.
     */
    private fun stopAndReset(error: Throwable?): Completable = state
        .firstElement()
        .filter { state -> BackupController.BackupState.isRunning(state) }
        .zipWith(backupSdkSource().toMaybe()) { state, backupSdk ->
            backupSdk.cancel()

            // Drops the running operation's stream so its later events cannot overwrite the state
            // pushed below.
            operationSubscriptions.clear()

            // Only restore and backup-operation states are turned into a failure. Other states,
            // such as list or delete, keep their own summary. If no operation type can be read
            // from the summary, the result is an empty summary instead of Failed.
            val errorState = when {
                state !is BackupController.BackupState.RestoreState &&
                        state !is BackupController.BackupState.OperationUpdate -> state.summary

                else -> OperationSummary.getOperationType(state.summary)?.let {
                    OperationSummary.Failed(
                        it,
                        OperationCancelledException(error)
                    )
                } ?: OperationSummary.Empty()
            }

            // The error is always wrapped in OperationCancelledException, including when error is
            // null (the release path).
            state.copyWith(errorState, OperationCancelledException(error))
        }
        .doOnSuccess { state -> stateSubject.onNext(state) }
        .ignoreElement()

    // Fails the operation when the predicate reports a connection switch since the operation started.
    private fun toOperationUpdate(
        operationBundle: OperationBundle,
        initialConnection: ConnectionType,
        currentConnection: ConnectionType,
        operationSummary: OperationSummary,
        operationType: BackupAction.Operation,
        connectionChangePredicate: Predicate<BackupSwitchParams> = backupConnectionChangePredicate
    ): BackupController.BackupState.OperationUpdate =
        when (operationBundle) {
            is OperationBundle.FileStatusEvent ->
                if (connectionChangePredicate.test(
                        BackupSwitchParams(initialConnection, currentConnection, operationType)
                    )
                ) {
                    val error = createConnectionChangedException(initialConnection, currentConnection)
                    BackupController.BackupState.OperationUpdate.OperationFailed(
                        OperationSummary.Failed(operationType, error),
                        error
                    )
                } else {
                    BackupController.BackupState.OperationUpdate.FileStatusUpdate(
                        operationSummary,
                        operationBundle.fileStatus
                    )
                }

            is OperationBundle.ProcessReportEvent ->
                BackupController.BackupState.OperationUpdate.ProcessReportUpdate(
                    operationSummary,
                    operationBundle.report
                )
        }

    private fun createConnectionChangedException(
        lastConnection: ConnectionType,
        currentConnection: ConnectionType
    ) = ConnectionChangedException(lastConnection.name, currentConnection.name)

    /**
     * All-zero progress, emitted first so observers see the operation start before the SDK reports
     * anything.
     */
    private fun emptyProgress() = Progress(0, 0, 0L, 0L)

    private fun initialState() = BackupController.BackupState.Initial

    /**
     * Each call adds a subscription to subscriptions, which is cleared only by resetState.
     */
    private fun backupSdkSource(): Single<BackupService2> = Single.create { subscribeToBackupSdk(it) }

    /**
     * The "Safely" helpers are used because the subject can emit again after this Single has
     * already finished.
     */
    private fun subscribeToBackupSdk(subscriber: SingleEmitter<BackupService2>) {
        subscriptions.add(
            backupSdkSubject.subscribe(
                { backupSdk -> successMaybeSafely(subscriber, backupSdk) },
                { error -> errorMaybeSafely(subscriber, error) }
            )
        )
    }

    /**
     * Succeeds only while the current state is Initial. Any other state fails with
     * SdkAlreadyRunningException carrying the running operation type. Each caller turns that into
     * SdkAlreadyWorkingException on the error stream and does not push a state.
     */
    private fun loadBackupSdk(): Single<BackupService2> =
        state
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .take(1)
            .singleOrError()
            .flatMap { state ->
                when {
                    // Waits until setCallback has pushed an SDK, so operations queued before then
                    // start once it arrives.
                    BackupController.BackupState.isInitial(state) -> backupSdkSource()
                    else -> Single.error<BackupService2>(
                        SdkAlreadyRunningException(
                            OperationSummary.getOperationType(state.summary)
                        )
                    )
                }
            }

    /**
     * Only a failure caused by ConnectionChangedException counts. Any other failure, or any
     * non-failed update, gives false.
     */
    private fun isConnectionChanged(state: BackupController.BackupState.OperationUpdate): Boolean =
        when {
            state is BackupController.BackupState.OperationUpdate.OperationFailed -> {
                state.error is ConnectionChangedException
            }

            else -> false
        }

    // True if any category of the report has a positive count.
    private fun hasSettingsChanges(event: OperationBundle.ProcessReportEvent): Boolean {
        val report = event.report
        // Any category with failedCount above zero marks the restore as interrupted. Categories
        // missing from the report count as 0.
        return (report.documents?.failedCount ?: 0) > 0 ||
                (report.contacts?.failedCount ?: 0) > 0 ||
                (report.videos?.failedCount ?: 0) > 0 ||
                (report.photos?.failedCount ?: 0) > 0 ||
                (report.music?.failedCount ?: 0) > 0
    }

    private fun resetState() {
        subscriptions.clear()
        operationSubscriptions.clear()

        // A fresh subject has no value, so the next setCallback is accepted again.
        backupSdkSubject = BehaviorSubject.create()
        currentState = initialState().summary

        // Listeners receive Initial again, which lets loadBackupSdk accept new operations.
        stateSubject.onNext(initialState())
    }

    /**
     * Each access builds a new Flowable that replays the latest state and delivers on scheduler.
     * BUFFER keeps every state if a consumer is slow.
     */
    override val state: Flowable<BackupController.BackupState>
        get() = stateSubject
            .toFlowable(BackpressureStrategy.BUFFER)
            .observeOn(scheduler)

    override fun deleteBackup(backup: Backup) {
        operationSubscriptions.add(
            loadBackupSdk()
                .flatMapObservable { backupSDK ->
                    backupSDK.deleteBackup(backup)
                        .toObservable()
                        .map<BackupController.BackupState.DeleteState> {
                            // currentState is read when the SDK emits, not when deleteBackup was
                            // called.
                            BackupController.BackupState.DeleteState.Success(currentState)
                        }
                        .startWith(BackupController.BackupState.DeleteState.Started(currentState))
                }
                .onErrorReturn { error -> BackupController.BackupState.DeleteState.Failed(currentState, error) }
                .subscribe { state ->
                    when (state) {
                        is BackupController.BackupState.DeleteState.Started,
                        is BackupController.BackupState.DeleteState.Success -> stateSubject.onNext(state)

                        is BackupController.BackupState.DeleteState.Failed -> {
                            // For SdkAlreadyRunningException, state is not pushed, so the running
                            // operation's state is kept.
                            when (state.error) {
                                is SdkAlreadyRunningException -> errorSubject.onNext(
                                    SdkAlreadyWorkingException(
                                        BackupAction.Delete(backup),
                                        state.error.runningAction
                                    )
                                )

                                else -> {
                                    // The failed state is published before the error, so state
                                    // observers see it first.
                                    stateSubject.onNext(state)
                                    errorSubject.onNext(state.error)
                                }
                            }
                        }
                    }
                }
        )
    }

    override fun restoreBackup(backup: Backup, restoreSettings: RestoreSettings) {
        // Re-arms cancellation so a later cancel() or onError() stops this restore.
        currentOperation?.reset()
        val operationSummary = OperationSummary.Running(BackupAction.Restore(backup, restoreSettings))
        operationSubscriptions.add(
            loadBackupSdk().flatMapObservable { backupSdk ->
                backupSdk.restoreBackup(backup, restoreSettings)
                    .map<BackupController.BackupState.RestoreState> { operationBundle ->
                        when (operationBundle) {
                            is OperationBundle.FileStatusEvent -> BackupController.BackupState.RestoreState.FileStatusUpdate(
                                operationSummary,
                                operationBundle.fileStatus
                            )

                            is OperationBundle.ProcessReportEvent ->
                                if (hasSettingsChanges(operationBundle)) {
                                    // A report with failures is turned into a Failed state
                                    // carrying InterruptedRestoreException, instead of a report
                                    // update.
                                    BackupController.BackupState.RestoreState.Failed(
                                        OperationSummary.Failed(
                                            BackupAction.Restore(backup, restoreSettings),
                                            InterruptedRestoreException()
                                        ),
                                        InterruptedRestoreException()
                                    )
                                } else {
                                    BackupController.BackupState.RestoreState.ProcessReportUpdate(
                                        operationSummary,
                                        operationBundle.report
                                    )
                                }
                        }
                    }
                    .startWith(
                        BackupController.BackupState.RestoreState.FileStatusUpdate(
                            operationSummary,
                            emptyProgress()
                        )
                    )
            }.onErrorReturn { error ->
                BackupController.BackupState.RestoreState.Failed(
                    OperationSummary.Failed(
                        BackupAction.Restore(backup, restoreSettings),
                        error
                    ),
                    error
                )
            }.subscribe { state ->
                when (state) {
                    is BackupController.BackupState.RestoreState.FileStatusUpdate,
                    is BackupController.BackupState.RestoreState.ProcessReportUpdate -> stateSubject.onNext(state)

                    is BackupController.BackupState.RestoreState.Failed -> {
                        when (state.error) {
                            is SdkAlreadyRunningException -> errorSubject.onNext(
                                SdkAlreadyWorkingException(
                                    BackupAction.Restore(
                                        backup,
                                        restoreSettings
                                    ), state.error.runningAction
                                )
                            )

                            else -> {
                                stateSubject.onNext(state)
                                errorSubject.onNext(state.error)
                            }
                        }
                    }

                    else -> Unit
                }
            }
        )
    }

    override fun cancel() {
        currentOperation?.tryCancel()
    }

    override fun startBackup(backupSettings: BackupSettings, backupOperationType: BackupAction.Operation) {
        // Re-arms cancellation, as in restoreBackup.
        currentOperation?.reset()

        val operationSummary = OperationSummary.Running(backupOperationType)

        // The connection read here is the baseline. Every later SDK event reads the connection
        // again and compares it with this one.
        operationSubscriptions.add(
            loadBackupSdk()
                .zipWith(connectionInfoProvider.getConnectionInfo()) { backupSDK, connectionInfo ->
                    Pair(backupSDK, connectionInfo)
                }
                .flatMapObservable { (backupSdk, connectionInfo) ->
                    backupSdk.startBackup(backupSettings)
                        .flatMapSingle { operationBundle ->
                            connectionInfoProvider.getConnectionInfo().map { currentConnectionInfo ->
                                val state = toOperationUpdate(
                                    operationBundle,
                                    connectionInfo,
                                    currentConnectionInfo,
                                    operationSummary,
                                    backupOperationType
                                )
                                // A connection switch also goes through onError. That stops the
                                // SDK via ErrorOperation and puts ConnectionOperation in its
                                // place, so later errors do not cancel again.
                                if (isConnectionChanged(state)) {
                                    reportError(state)
                                }
                                // The failed state is still emitted downstream and pushed to
                                // stateSubject by the subscriber below.
                                state
                            }
                        }
                        .startWith(
                            BackupController.BackupState.OperationUpdate.FileStatusUpdate(
                                operationSummary,
                                emptyProgress()
                            )
                        )
                }
                .onErrorReturn { error ->
                    BackupController.BackupState.OperationUpdate.OperationFailed(
                        OperationSummary.Failed(backupOperationType, error),
                        error
                    )
                }
                .subscribe { state ->
                    when (state) {
                        is BackupController.BackupState.OperationUpdate.ProcessReportUpdate,
                        is BackupController.BackupState.OperationUpdate.FileStatusUpdate -> stateSubject.onNext(state)

                        is BackupController.BackupState.OperationUpdate.OperationFailed -> {
                            when (state.error) {
                                is SdkAlreadyRunningException -> errorSubject.onNext(
                                    SdkAlreadyWorkingException(
                                        backupOperationType,
                                        state.error.runningAction
                                    )
                                )

                                else -> {
                                    stateSubject.onNext(state)
                                    errorSubject.onNext(state.error)
                                }
                            }
                        }
                    }
                }
        )
    }

    /**
     * Emits Loading, then Loaded with the available backups, or Failed.
     */
    override fun cancelOperation() {
        operationSubscriptions.add(
            loadBackupSdk()
                .flatMapObservable { backupSDK ->
                    backupSDK
                        .availableBackups
                        .map { backupList ->
                            when {
                                // With androidOnly set, only backups whose osFamily is android are
                                // listed.
                                androidOnly -> backupList.filter { it.osFamily == Backup.DeviceFamily.android }
                                else -> backupList
                            }
                        }
                        .toObservable()
                        .map<BackupController.BackupState.ListState> { backupList ->
                            BackupController.BackupState.ListState.Loaded(
                                summary = currentState,
                                backups = backupList
                            )
                        }
                        .startWith(BackupController.BackupState.ListState.Loading(summary = currentState))
                }
                .onErrorReturn { error ->
                    BackupController.BackupState.ListState.Failed(summary = currentState, error = error)
                }
                .subscribe { state ->
                    when (state) {
                        is BackupController.BackupState.ListState.Loading,
                        is BackupController.BackupState.ListState.Loaded -> stateSubject.onNext(
                            state
                        )

                        is BackupController.BackupState.ListState.Failed -> {
                            when (state.error) {
                                is SdkAlreadyRunningException -> errorSubject.onNext(
                                    SdkAlreadyWorkingException(
                                        BackupAction.ListBackups,
                                        state.error.runningAction
                                    )
                                )

                                else -> {
                                    stateSubject.onNext(state)
                                    errorSubject.onNext(state.error)
                                }
                            }
                        }
                    }
                }
        )
    }

    /**
     * Only the first call takes effect. Later calls are ignored until resetState replaces the
     * subject.
     */
    override fun setCallback(backupSDK: BackupService2) {
        when {
            !backupSdkSubject.hasValue() -> {
                backupSdkSubject.onNext(backupSDK)
                // Updates currentState only when the summary changes, not on every progress event.
                subscriptions.addAll(state
                    .distinctUntilChanged { previousState, newState ->
                        previousState.summary == newState.summary
                    }
                    .subscribe { state ->
                        currentState = state.summary
                    }
                )
                // Arms cancellation. Before this point cancel() and onError() do nothing.
                currentOperation = ErrorOperation(this)
            }
        }
    }

    override fun observeState(): Flowable<Throwable> =
        errorSubject.toFlowable(BackpressureStrategy.BUFFER)

    /**
     * Only publishes a Started restore state. It does not touch the SDK.
     */
    override fun startRestore(backup: Backup, restoreSettings: RestoreSettings) {
        stateSubject.onNext(
            BackupController.BackupState.RestoreState.Started(
                OperationSummary.Running(
                    BackupAction.Restore(
                        backup,
                        restoreSettings
                    )
                )
            )
        )
    }

    /**
     * Re-arms cancellation before the preview starts.
     */
    override fun startBackupPreview(backupSettings: BackupSettings) {
        currentOperation?.reset()

        operationSubscriptions.add(
            loadBackupSdk()
                .flatMapObservable { backupSdk ->
                    backupSdk.previewBackup(backupSettings)
                        .toObservable()
                        .map<BackupController.BackupState.CreateState> { backup ->
                            BackupController.BackupState.CreateState.Success(currentState, backup)
                        }
                        .startWith(BackupController.BackupState.CreateState.Started(currentState))
                }
                .onErrorReturn { error -> BackupController.BackupState.CreateState.Failed(currentState, error) }
                .subscribe { state ->
                    when (state) {
                        is BackupController.BackupState.CreateState.Started,
                        is BackupController.BackupState.CreateState.Success -> stateSubject.onNext(state)

                        is BackupController.BackupState.CreateState.Failed -> {
                            when (state.error) {
                                is SdkAlreadyRunningException -> errorSubject.onNext(
                                    SdkAlreadyWorkingException(
                                        BackupAction.Preview(backupSettings),
                                        state.error.runningAction
                                    )
                                )

                                else -> {
                                    stateSubject.onNext(state)
                                    errorSubject.onNext(state.error)
                                }
                            }
                        }
                    }
                }
        )
    }

    /**
     * Stopping happens before the error is published, so observers of the error stream see it
     * after the cancel has been requested.
     */
    override fun onError(error: Throwable) {
        currentOperation?.tryCancel(error)

        errorSubject.onNext(error)
    }

    /**
     * resetState runs only after stopAndReset completes, so subscriptions are cleared after the
     * cancel state has been pushed.
     */
    override fun release(): Completable = stopAndReset(null)
        .andThen(Completable.fromAction { resetState() })

    /**
     * Only OperationFailed with a non-null error is forwarded. Other states are ignored.
     */
    private fun reportError(state: BackupController.BackupState.OperationUpdate) {
        when {
            state is BackupController.BackupState.OperationUpdate.OperationFailed -> {
                val error = state.error
                if (error != null) {
                    onError(error)
                }
            }

            else -> Unit
        }
    }

    /**
     * Holds the model so each operation can replace itself as currentOperation.
     */
    private abstract class BackupOperation(protected val sdkModel: BackupSdkModel) {
        abstract fun tryCancel(error: Throwable? = null)

        abstract fun reset()
    }

    /**
     * Set after a non-interrupt error. Further cancels keep it in place without stopping anything;
     * reset() brings back ErrorOperation.
     */
    private class ConnectionOperation(sdkModel: BackupSdkModel) : BackupOperation(sdkModel) {
        override fun tryCancel(error: Throwable?) {
            sdkModel.currentOperation = ConnectionOperation(sdkModel)
        }

        override fun reset() {
            sdkModel.currentOperation = ErrorOperation(sdkModel)
        }
    }

    /**
     * Set after InterruptedBackupException. Behaves like ConnectionOperation.
     */
    private class BackupInterruptOperation(sdkModel: BackupSdkModel) : BackupOperation(sdkModel) {

        override fun tryCancel(error: Throwable?) {
            sdkModel.currentOperation = BackupInterruptOperation(sdkModel)
        }

        override fun reset() {
            sdkModel.currentOperation = ErrorOperation(sdkModel)
        }
    }

    /**
     * Set after InterruptedRestoreException. Behaves like ConnectionOperation.
     */
    private class RestoreInterruptOperation(sdkModel: BackupSdkModel) : BackupOperation(sdkModel) {
        override fun tryCancel(error: Throwable?) {
            sdkModel.currentOperation = RestoreInterruptOperation(sdkModel)
        }

        override fun reset() {
            sdkModel.currentOperation = ErrorOperation(sdkModel)
        }
    }

    /**
     * The only operation that stops the SDK.
     */
    private class ErrorOperation(sdkModel: BackupSdkModel) : BackupOperation(sdkModel) {
        override fun tryCancel(error: Throwable?) {
            // Not awaited. Failures are only logged, and the operation switch below happens right
            // away.
            sdkModel.stopAndReset(error).subscribe(
                {}
            ) { Log2.errorWithException(javaClass.name, it) }

            // The next operation is chosen by error type. A null error, as from cancel(), leads to
            // ConnectionOperation.
            sdkModel.currentOperation = when (error) {
                is InterruptedBackupException -> BackupInterruptOperation(sdkModel)
                is InterruptedRestoreException -> RestoreInterruptOperation(sdkModel)
                else -> ConnectionOperation(
                    sdkModel
                )
            }
        }

        override fun reset() {
            sdkModel.currentOperation = ErrorOperation(sdkModel)
        }
    }
}
