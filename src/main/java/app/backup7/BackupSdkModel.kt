/*
 * Drives backup, restore, preview, listing and deletion through a BackupService2 that arrives
 * later through setCallback. Progress is published as BackupController.BackupState values on a
 * replaying state stream, and failures go out on a separate error stream. Each SDK request first
 * reads the latest state on the scheduler thread. It then maps the SDK's stream into states that
 * begin with an in-progress item and end in completed or failed. When the latest state counts as
 * running, the request instead puts SdkAlreadyWorkingException on the error stream and leaves the
 * state alone. A chain of BackupOperation objects, armed by setCallback and rearmed when a backup,
 * restore or preview starts, lets only the first cancel or error stop the SDK through
 * stopAndReset. release stops running work and resets the subjects so that a new SDK can be
 * installed.
 */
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
import backup2.BackupService2.BackupEvent
import io.reactivex.rxjava3.core.Observable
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

/**
 * androidOnly limits the listing in cancelOperation to Android backups. The predicate decides in
 * toOperationUpdate whether a connection switch fails a backup. initialState seeds both
 * stateSubject and currentState. The default scheduler is a fresh single-thread executor, so every
 * observer of state runs on that one thread, one after another.
 */
class BackupSdkModel(
    private val connectionInfoProvider: Source,
    private val androidOnly: Boolean = false,
    private val backupConnectionChangePredicate: Predicate<BackupSwitchParams> = BackupSwitchPredicate(),
    private val scheduler: Scheduler = Schedulers.from(Executors.newSingleThreadExecutor()),
    initialState: BackupController.BackupState? = null
) : BackupController {
    /**
     * Stays null until setCallback installs an SDK, so cancel and the cancel step of onError do
     * nothing before then.
     */
    private var currentOperation: BackupOperation? = null

    /**
     * Same defaults as the primary constructor, so each instance made this way also gets its own
     * single-thread scheduler.
     */
    constructor(
        connectionInfoProvider: Source
    ) : this(
        connectionInfoProvider = connectionInfoProvider,
        androidOnly = false,
        backupConnectionChangePredicate = BackupSwitchPredicate(),
        scheduler = Schedulers.from(Executors.newSingleThreadExecutor()),
        initialState = null
    )

    /**
     * Holds the listeners waiting for the SDK and the summary tracker added in setCallback. Only
     * resetState clears it.
     */
    private val subscriptions = CompositeDisposable()
    /**
     * Holds the pipeline of each started operation. stopAndReset and resetState clear it, which
     * disposes any operation still emitting.
     */
    private val operationSubscriptions = CompositeDisposable()

    /**
     * Reassigned in resetState so that setCallback's hasValue check passes again for a new SDK.
     */
    private var backupSdkSubject: BehaviorSubject<BackupService2> = BehaviorSubject.create()
    /**
     * Summary of the most recent state. Deletion, preview and listing states copy it so that they
     * do not alter the summary of the last backup or restore.
     */
    private var currentState: OperationSummary = initialState?.summary ?: BackupController.BackupState.Idle.summary
    /**
     * Never reassigned. Because it is a BehaviorSubject that starts with a value, state always has
     * an element for firstElement and take(1) to read.
     */
    private var stateSubject: BehaviorSubject<BackupController.BackupState> =
        BehaviorSubject.createDefault(initialState ?: initialState())
    /**
     * A PublishSubject, so a subscriber to observeState sees only errors raised after it
     * subscribes.
     */
    private val errorSubject: io.reactivex.rxjava3.subjects.PublishSubject<Throwable> = io.reactivex.rxjava3.subjects.PublishSubject.create()

    /**
     * Acts only when the latest state is running; otherwise the Maybe is empty and the Completable
     * finishes without pushing anything. It waits for the SDK through backupSdkSource before
     * cancelling it.
     */
    private fun stopAndReset(error: Throwable?): Completable = state
        .firstElement()
        .filter { state -> BackupController.BackupState.isRunningState(state) }
        .zipWith(backupSdkSource().toMaybe()) { state, backupSdk ->
            backupSdk.cancel()

            // Disposes the operation pipelines so that no further progress from the cancelled run
            // reaches stateSubject. The stopAndReset subscription itself is not in this set, so it
            // survives the clear.
            operationSubscriptions.clear()

            // Restore and Processing states get a Failed summary. Any other running state keeps
            // its existing summary.
            val errorState = when {
                // Example: a running Deletion state whose summary is InProgress(backup) keeps that
                // summary. A running Processing state becomes Failed(trigger,
                // OperationCancelledException).
                state !is BackupController.BackupState.Restore &&
                        state !is BackupController.BackupState.Processing -> state.summary

                else -> OperationSummary.getOperationType(state.summary)?.let {
                    // Falls back to Idle when no operation type can be read from the summary.
                    OperationSummary.Failed(
                        it,
                        OperationCancelledException(error)
                    )
                } ?: OperationSummary.Idle()
            }

            // The original error, which may be null, is wrapped in OperationCancelledException for
            // both the summary and the state.
            state.withError(errorState, OperationCancelledException(error))
        }
        .doOnSuccess { state -> stateSubject.onNext(state) }
        .ignoreElement()

    // Fails the operation when the predicate reports a connection switch since the operation started.
    private fun toOperationUpdate(
        event: BackupEvent,
        initialConnection: ConnectionType,
        currentConnection: ConnectionType,
        operationSummary: OperationSummary,
        operationType: BackupAction2.Trigger,
        connectionChangePredicate: Predicate<BackupSwitchParams> = backupConnectionChangePredicate
    ): BackupController.BackupState.Processing =
        when (event) {
            is BackupEvent.FileStatusEvent ->
                if (connectionChangePredicate.test(
                        BackupSwitchParams(initialConnection, currentConnection, operationType)
                    )
                ) {
                    // Only file status events are tested. The final process report is always
                    // mapped to ProcessingCompleted, whatever the connection.
                    val error = createConnectionChangedException(initialConnection, currentConnection)
                    BackupController.BackupState.Processing.ProcessingFailed(
                        OperationSummary.Failed(operationType, error),
                        error
                    )
                } else {
                    // Progress keeps the InProgress summary that startBackup built, so every
                    // progress update shares one summary object.
                    BackupController.BackupState.Processing.ProcessingProgress(
                        operationSummary,
                        event.fileStatus
                    )
                }

            is BackupEvent.ProcessReportEvent ->
                BackupController.BackupState.Processing.ProcessingCompleted(
                    operationSummary,
                    event.processReport
                )
        }

    private fun createConnectionChangedException(
        lastConnection: ConnectionType,
        currentConnection: ConnectionType
    ) = ConnectionChangedException(lastConnection.connectionName, currentConnection.connectionName)

    /**
     * Used as the first item of restore and backup, so observers see a progress state before the
     * SDK reports anything.
     */
    private fun emptyProgress() = Progress(0, 0, 0L, 0L)

    /**
     * Idle is the value pushed by resetState and the default for stateSubject.
     */
    private fun initialState() = BackupController.BackupState.Idle

    /**
     * Each call adds a subscription to subscriptions; it is removed once this Single ends or is
     * disposed, and resetState clears any still waiting.
     */
    private fun backupSdkSource(): Single<BackupService2> = Single.create { subscribeToBackupSdk(it) }

    /**
     * Because backupSdkSubject is a BehaviorSubject, an SDK that is already set is delivered at
     * once. Otherwise the Single waits until setCallback publishes one.
     */
    private fun subscribeToBackupSdk(subscriber: SingleEmitter<BackupService2>) {
        val listener = backupSdkSubject.subscribe(
            { backupSdk -> subscriber.successMaybeSafely(backupSdk) },
            { error -> subscriber.errorMaybeSafely(error) }
        )
        subscriptions.add(listener)
        subscriber.setCancellable { subscriptions.remove(listener) }
    }

    /**
     * Succeeds only while no operation is running (Idle, a finished state or RestoreStarted). A
     * running state fails with SdkAlreadyRunningException carrying the running operation type.
     * Each caller turns that into SdkAlreadyWorkingException on the error stream and does not push a state.
     */
    private fun loadBackupSdk(): Single<BackupService2> =
        state
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .take(1)
            .singleOrError()
            .flatMap { state ->
                when {
                    // Example: when the latest state is Idle, the SDK Single is returned. When it
                    // is ProcessingProgress, the result is an error carrying that progress's
                    // operation type.
                    BackupController.BackupState.isNotRunning(state) -> backupSdkSource()
                    else -> Single.error<BackupService2>(
                        SdkAlreadyRunningException(
                            OperationSummary.getOperationType(state.summary)
                        )
                    )
                }
            }

    /**
     * True only for ProcessingFailed with a ConnectionChangedException. In this class only
     * toOperationUpdate creates that combination.
     */
    private fun isConnectionChanged(state: BackupController.BackupState.Processing): Boolean =
        when {
            state is BackupController.BackupState.Processing.ProcessingFailed -> {
                state.error is ConnectionChangedException
            }

            else -> false
        }

    // True if any category of the report has a positive count.
    private fun hasSettingsChanges(event: BackupEvent.ProcessReportEvent): Boolean {
        // restoreBackup turns a true result into RestoreFailed with InterruptedRestoreException
        // instead of RestoreCompleted.
        val report = event.processReport
        // Any category with a failed count above zero marks the restore as interrupted. Categories
        // missing from the report count as 0.
        return (report.calendars?.failed ?: 0) > 0 ||
                (report.contacts?.failed ?: 0) > 0 ||
                (report.videos?.failed ?: 0) > 0 ||
                (report.images?.failed ?: 0) > 0 ||
                (report.audios?.failed ?: 0) > 0
    }

    /**
     * Does not touch currentOperation. Whatever chain object was active stays in place until the
     * next reset or setCallback.
     */
    private fun resetState() {
        // Clearing this disposes the currentState tracker, so setCallback must run again before
        // currentState follows the state stream.
        subscriptions.clear()
        operationSubscriptions.clear()

        // Waiting backupSdkSource listeners were disposed by the clear above and are not moved to
        // the new subject.
        backupSdkSubject = BehaviorSubject.create()
        currentState = initialState().summary

        // stateSubject itself is kept, so existing state observers receive this Idle.
        stateSubject.onNext(initialState())
    }

    /**
     * Each access builds a new Observable that replays the latest state and delivers on scheduler.
     */
    override val state: Observable<BackupController.BackupState>
        get() = stateSubject
            .observeOn(scheduler)

    /**
     * Runs verifyBackup on the SDK for the given backup. Its result becomes DeletionCompleted,
     * after a DeletionInProgress item.
     */
    override fun deleteBackup(backup: Backup) {
        operationSubscriptions.add(
            loadBackupSdk()
                .flatMapObservable { backupSDK ->
                    backupSDK.verifyBackup(backup)
                        .toObservable()
                        .map<BackupController.BackupState.Deletion> {
                            // currentState is read when each item is mapped, not when deleteBackup
                            // was called.
                            BackupController.BackupState.Deletion.DeletionCompleted(currentState, backup)
                        }
                        .startWithItem(BackupController.BackupState.Deletion.DeletionInProgress(currentState))
                }
                .onErrorReturn { error -> BackupController.BackupState.Deletion.DeletionFailed(currentState, error) }
                .subscribe { state ->
                    when (state) {
                        is BackupController.BackupState.Deletion.DeletionInProgress,
                        is BackupController.BackupState.Deletion.DeletionCompleted -> stateSubject.onNext(state)

                        is BackupController.BackupState.Deletion.DeletionFailed -> {
                            // A busy SDK is reported only on the error stream. Any other failure
                            // is pushed as state and also sent as an error.
                            when (state.error) {
                                is SdkAlreadyRunningException -> errorSubject.onNext(
                                    SdkAlreadyWorkingException(
                                        BackupAction2.DeleteBackup(backup),
                                        state.error.runner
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
     * Begins only after the SDK check, unlike startRestore, which only publishes RestoreStarted.
     */
    override fun restoreBackup(backup: Backup, restoreSettings: RestoreSettings) {
        // Rearms the cancel chain so that a cancel or error during this restore reaches
        // stopAndReset.
        currentOperation?.reset()
        // One summary is shared by every progress and completion state of this restore.
        val operationSummary = OperationSummary.InProgress(BackupAction2.Restore(backup, restoreSettings))
        operationSubscriptions.add(
            loadBackupSdk().flatMapObservable { backupSdk ->
                backupSdk.restoreBackup(backup, restoreSettings)
                    .map<BackupController.BackupState.Restore> { event ->
                        when (event) {
                            is BackupEvent.FileStatusEvent -> BackupController.BackupState.Restore.RestoreProgress(
                                operationSummary,
                                event.fileStatus
                            )

                            is BackupEvent.ProcessReportEvent ->
                                if (hasSettingsChanges(event)) {
                                    // Example: a report with contacts.failed = 2 yields
                                    // RestoreFailed, even though the SDK stream finished normally.
                                    BackupController.BackupState.Restore.RestoreFailed(
                                        OperationSummary.Failed(
                                            BackupAction2.Restore(backup, restoreSettings),
                                            InterruptedRestoreException()
                                        ),
                                        InterruptedRestoreException()
                                    )
                                } else {
                                    // Reached when every category's failed count is 0 or missing.
                                    BackupController.BackupState.Restore.RestoreCompleted(
                                        operationSummary,
                                        event.processReport
                                    )
                                }
                        }
                    }
                    .startWithItem(
                        BackupController.BackupState.Restore.RestoreProgress(
                            operationSummary,
                            emptyProgress()
                        )
                    )
            }.onErrorReturn { error ->
                BackupController.BackupState.Restore.RestoreFailed(
                    OperationSummary.Failed(
                        BackupAction2.Restore(backup, restoreSettings),
                        error
                    ),
                    error
                )
            }.subscribe { state ->
                when (state) {
                    is BackupController.BackupState.Restore.RestoreProgress,
                    is BackupController.BackupState.Restore.RestoreCompleted -> stateSubject.onNext(state)

                    is BackupController.BackupState.Restore.RestoreFailed -> {
                        // Same routing as the other operations. SdkAlreadyRunningException becomes
                        // SdkAlreadyWorkingException, which carries the Restore action and the
                        // running operation's type.
                        when (state.error) {
                            is SdkAlreadyRunningException -> errorSubject.onNext(
                                SdkAlreadyWorkingException(
                                    BackupAction2.Restore(
                                        backup,
                                        restoreSettings
                                    ), state.error.runner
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

    /**
     * With null passed as the error, ErrorOperation's stopAndReset wraps null in
     * OperationCancelledException. The chain then moves to ConnectionOperation, because null
     * matches neither interrupted exception.
     */
    override fun cancel() {
        currentOperation?.tryCancel()
    }

    /**
     * The connection is read once when the backup starts and again for every SDK event. Each event
     * is compared against that first reading.
     */
    override fun startBackup(backupSettings: BackupSettings, backupOperationType: BackupAction2.Trigger) {
        // Rearms the cancel chain for this backup.
        currentOperation?.reset()

        // Shared by every progress and completion state of this backup. A failure builds its own
        // Failed summary.
        val operationSummary = OperationSummary.InProgress(backupOperationType)

        // Both the SDK check and the first connection lookup must succeed. A failure of either
        // becomes ProcessingFailed below.
        operationSubscriptions.add(
            loadBackupSdk()
                .zipWith((connectionInfoProvider.provide() as Single<ConnectionType>)) { backupSDK, connectionInfo ->
                    Pair(backupSDK, connectionInfo)
                }
                .flatMapObservable { (backupSdk, connectionInfo) ->
                    backupSdk.startBackup(backupSettings)
                        .flatMapSingle { event ->
                            (connectionInfoProvider.provide() as Single<ConnectionType>).map { currentConnectionInfo ->
                                val state = toOperationUpdate(
                                    event,
                                    connectionInfo,
                                    currentConnectionInfo,
                                    operationSummary,
                                    backupOperationType
                                )
                                // A connection switch is sent through onError as well, which runs
                                // the current cancel chain step and so can call stopAndReset.
                                if (isConnectionChanged(state)) {
                                    reportError(state)
                                }
                                // The failed state is still emitted, so the subscriber below also
                                // pushes it to stateSubject and errorSubject.
                                state
                            }
                        }
                        .startWithItem(
                            BackupController.BackupState.Processing.ProcessingProgress(
                                operationSummary,
                                emptyProgress()
                            )
                        )
                }
                .onErrorReturn { error ->
                    BackupController.BackupState.Processing.ProcessingFailed(
                        OperationSummary.Failed(backupOperationType, error),
                        error
                    )
                }
                .subscribe { state ->
                    when (state) {
                        is BackupController.BackupState.Processing.ProcessingCompleted,
                        is BackupController.BackupState.Processing.ProcessingProgress -> stateSubject.onNext(state)

                        is BackupController.BackupState.Processing.ProcessingFailed -> {
                            // A busy SDK is reported only as SdkAlreadyWorkingException carrying
                            // the backup trigger.
                            when (state.error) {
                                is SdkAlreadyRunningException -> errorSubject.onNext(
                                    SdkAlreadyWorkingException(
                                        backupOperationType,
                                        state.error.runner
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
     * Loads the list of available backups and publishes it as Listing states, with
     * ListingInProgress first. It does not use the cancel chain.
     */
    override fun cancelOperation() {
        operationSubscriptions.add(
            loadBackupSdk()
                .flatMapObservable { backupSDK ->
                    backupSDK
                        .getAvailableBackups()
                        .map { backupList ->
                            when {
                                // With androidOnly set, only backups whose osFamily is android are
                                // kept. An empty result is still published as ListingCompleted.
                                androidOnly -> backupList.filter { it.osFamily == Backup.DeviceFamily.android }
                                else -> backupList
                            }
                        }
                        .toObservable()
                        .map<BackupController.BackupState.Listing> { backupList ->
                            BackupController.BackupState.Listing.ListingCompleted(
                                summary = currentState,
                                backups = backupList
                            )
                        }
                        .startWithItem(BackupController.BackupState.Listing.ListingInProgress(summary = currentState))
                }
                .onErrorReturn { error ->
                    BackupController.BackupState.Listing.ListingFailed(summary = currentState, error = error)
                }
                .subscribe { state ->
                    when (state) {
                        is BackupController.BackupState.Listing.ListingInProgress,
                        is BackupController.BackupState.Listing.ListingCompleted -> stateSubject.onNext(
                            state
                        )

                        is BackupController.BackupState.Listing.ListingFailed -> {
                            // A busy SDK is reported under the LoadAvailableBackups action.
                            when (state.error) {
                                is SdkAlreadyRunningException -> errorSubject.onNext(
                                    SdkAlreadyWorkingException(
                                        BackupAction2.LoadAvailableBackups,
                                        state.error.runner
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
     * Takes effect only while no SDK is held. Later calls are ignored until resetState replaces
     * backupSdkSubject.
     */
    override fun setCallback(backupSDK: BackupService2) {
        when {
            // Publishing the SDK releases every backupSdkSource that is waiting.
            !backupSdkSubject.hasValue() -> {
                backupSdkSubject.onNext(backupSDK)
                // Keeps currentState equal to the latest summary. distinctUntilChanged on the
                // summary skips states that only change progress.
                subscriptions.addAll(state
                    .distinctUntilChanged { previousState, newState ->
                        previousState.summary == newState.summary
                    }
                    .subscribe { state ->
                        currentState = state.summary
                    }
                )
                // Arms the cancel chain. Until this runs, currentOperation is null.
                currentOperation = ErrorOperation(this)
            }
        }
    }

    /**
     * Returns the subject directly, so callers see every error pushed by operations, onError and
     * reportError.
     */
    override fun observeState(): Observable<Throwable> =
        errorSubject

    /**
     * Publishes RestoreStarted without touching the SDK or the cancel chain.
     */
    override fun startRestore(backup: Backup, restoreSettings: RestoreSettings) {
        stateSubject.onNext(
            BackupController.BackupState.Restore.RestoreStarted(
                OperationSummary.InProgress(
                    BackupAction2.Restore(
                        backup,
                        restoreSettings
                    )
                )
            )
        )
    }

    /**
     * Previews the given settings and publishes PreviewInProgress, then PreviewCompleted with the
     * preview result.
     */
    override fun startBackupPreview(backupSettings: BackupSettings) {
        currentOperation?.reset()

        operationSubscriptions.add(
            loadBackupSdk()
                .flatMapObservable { backupSdk ->
                    backupSdk.previewBackup(backupSettings)
                        .toObservable()
                        .map<BackupController.BackupState.Preview> { backup ->
                            BackupController.BackupState.Preview.PreviewCompleted(currentState, backup)
                        }
                        .startWithItem(BackupController.BackupState.Preview.PreviewInProgress(currentState))
                }
                .onErrorReturn { error -> BackupController.BackupState.Preview.PreviewFailed(currentState, error) }
                .subscribe { state ->
                    when (state) {
                        is BackupController.BackupState.Preview.PreviewInProgress,
                        is BackupController.BackupState.Preview.PreviewCompleted -> stateSubject.onNext(state)

                        is BackupController.BackupState.Preview.PreviewFailed -> {
                            when (state.error) {
                                is SdkAlreadyRunningException -> errorSubject.onNext(
                                    SdkAlreadyWorkingException(
                                        BackupAction2.Preview(backupSettings),
                                        state.error.runner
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
     * The cancel step runs first. With ErrorOperation armed, this starts stopAndReset and moves
     * the chain according to the error type.
     */
    override fun onError(error: Throwable) {
        currentOperation?.tryCancel(error)

        // Emitted whether or not an operation was running or an SDK was set.
        errorSubject.onNext(error)
    }

    /**
     * stopAndReset finishes without action when nothing is running, so resetState always follows,
     * whether or not an operation was running.
     */
    override fun release(): Completable = stopAndReset(null)
        .andThen(Completable.fromAction { resetState() })

    /**
     * Only a ProcessingFailed with a non-null error reaches onError. Every other state is ignored.
     */
    private fun reportError(state: BackupController.BackupState.Processing) {
        when {
            state is BackupController.BackupState.Processing.ProcessingFailed -> {
                val error = state.error
                if (error != null) {
                    onError(error)
                }
            }

            else -> Unit
        }
    }

    /**
     * Each subclass swaps sdkModel.currentOperation for the next step instead of keeping its own
     * state.
     */
    private abstract class BackupOperation(protected val sdkModel: BackupSdkModel) {
        abstract fun tryCancel(error: Throwable? = null)

        abstract fun reset()
    }

    /**
     * Once cancelled, further tryCancel calls only install a fresh instance of the same class, so
     * repeated cancels do nothing until reset.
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
     * Behaves exactly like ConnectionOperation: further cancels do nothing until reset rearms
     * ErrorOperation.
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
     * Behaves exactly like ConnectionOperation: further cancels do nothing until reset rearms
     * ErrorOperation.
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
     * The armed step. Only here does tryCancel reach stopAndReset.
     */
    private class ErrorOperation(sdkModel: BackupSdkModel) : BackupOperation(sdkModel) {
        override fun tryCancel(error: Throwable?) {
            // The subscription is not kept anywhere, so clearing operationSubscriptions inside
            // stopAndReset cannot dispose it. Failures are only logged under this class's name.
            sdkModel.stopAndReset(error).subscribe(
                {}
            ) { Log2.errorWithException(javaClass.name, it) }

            // Example: an InterruptedRestoreException moves the chain to
            // RestoreInterruptOperation. A ConnectionChangedException or null moves it to
            // ConnectionOperation.
            sdkModel.currentOperation = when (error) {
                is InterruptedBackupException -> BackupInterruptOperation(sdkModel)
                is InterruptedRestoreException -> RestoreInterruptOperation(sdkModel)
                else -> ConnectionOperation(
                    sdkModel
                )
            }
        }

        /**
         * Installs a fresh armed step, as the other steps' reset does.
         */
        override fun reset() {
            sdkModel.currentOperation = ErrorOperation(sdkModel)
        }
    }
}
