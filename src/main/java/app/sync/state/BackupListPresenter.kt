/*
 * Presents backups as a SyncState stream. SDK states and locally loaded backup lists meet in
 * handleSdkEvent, which shows loading, a sorted list or an empty list, or triggers a reload.
 * Loaded lists go into backupsSubject and come back as ListingCompleted states, so both sources
 * share one path. Errors go to the separate observeBackup stream. A list loaded before onStart is
 * replayed when onStart subscribes, because backupsSubject keeps its latest value.
 */
package app.sync.state

import app.backup5.BackupSummary
import app.sync.state.SyncController.SyncState
import backup.BackupDateComparator
import app.backup10.BackupSource
import app.backup7.BackupController
import app.backup7.OperationSummary
import com.belnonex.evmelix.backup.general.exceptions.DeleteBackupException
import com.belnonex.evmelix.backup.general.exceptions.LoadAvailableBackupsException
import de.belnonex.backupsdk.Backup.Models.Backup
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

/**
 * Keeps the [SyncController.SyncState] up to date. While started ([onStart]) it follows the state and the
 * errors of [backupSdkModel], together with the backups loaded from [availableBackupsRepository], and turns
 * the backups into a list of [BackupSummary]. [onStop] releases all subscriptions.
 */
class BackupListPresenter(
    initialState: SyncState,
    private val backupSdkModel: BackupController,
    private val availableBackupsRepository: BackupSource
) : SyncController {

    /**
     * Always holds a value, so firstState completes at once with the current state and emitState
     * has something to compare against.
     */
    private val stateSubject = BehaviorSubject.createDefault(initialState)
    /**
     * Error channel exposed by observeBackup. As a PublishSubject it replays nothing, so errors
     * emitted while nobody subscribes are lost.
     */
    private val commandSubject = io.reactivex.rxjava3.subjects.PublishSubject.create<Any>()
    /**
     * Starts empty, so onStart at once yields a ListingCompleted with no backups, which becomes
     * SyncState(false, []) unless the current state already equals that.
     */
    private val backupsSubject = BehaviorSubject.createDefault<List<Backup>>(listOf())
    private val disposables = CompositeDisposable()

    private object IgnoreErrorConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) {
        }
    }

    private object IgnoreErrorConsumer2 : Consumer<Throwable> {
        override fun accept(it: Throwable) {
        }
    }

    /**
     * Wraps a loaded list as a ListingCompleted with an idle summary, so it is handled exactly
     * like an SDK listing result.
     */
    private object LoadedStateMapper : Function<List<Backup>, BackupController.BackupState.Listing.ListingCompleted> {
        override fun apply(backups: List<Backup>) =
            BackupController.BackupState.Listing.ListingCompleted(OperationSummary.Idle(), backups)
    }

    override fun observeState(): Observable<SyncState> {
        return stateSubject
    }

    override fun observeBackup(): Observable<Any> {
        return commandSubject
    }

    /**
     * Asks the SDK to delete the given backup. The outcome comes back as a Deletion state handled
     * in handleSdkEvent.
     */
    override fun setBackup(backupInformation: BackupSummary) {
        backupSdkModel.deleteBackup(backupInformation.backup)
    }

    /**
     * Loads the available backups into [backupsSubject]; errors are ignored.
     */
    override fun refresh() {
        // The subscription is kept in disposables, so onStop also cancels a pending load.
        disposables.add(
            availableBackupsRepository.availableBackups
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe({ backupsSubject.onNext(it as List<Backup>) }, IgnoreErrorConsumer2)
        )
    }

    /**
     * Reads backupList rather than availableBackups. handleSdkEvent calls it after each deletion,
     * successful or failed, to reload the list.
     */
    fun loadLocalBackups() {
        disposables.add(
            availableBackupsRepository.backupList
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe({ backupsSubject.onNext(it as List<Backup>) }, IgnoreErrorConsumer)
        )
    }

    /**
     * Subscribes to the state of [backupSdkModel], combined with the loaded backups, and to its errors.
     */
    override fun onStart() {
        val loadedState = backupSdkModel.state.mergeWith(
            backupsSubject.map(LoadedStateMapper)
        )
            .subscribe(
                { handleSdkEvent(it) }
            )

        disposables.addAll(
            loadedState,
            backupSdkModel.observeState().subscribe(this::emitError)
        )
    }

    /**
     * Releases all subscriptions.
     */
    override fun onStop() {
        // clear, unlike dispose, leaves the container usable, so onStart can be called again after
        // onStop.
        disposables.clear()
    }

    private fun firstState(): Single<SyncState> {
        return stateSubject.take(1L).singleOrError()
    }

    private fun handleSdkEvent(it: BackupController.BackupState) {
        // isRunningState is checked before the type checks, so a state it accepts never reaches
        // the other branches.
        when {
            BackupController.BackupState.isRunningState(it) -> {
                emitLoadingState()
            }
            it is BackupController.BackupState.Listing.ListingCompleted -> {
                emitBackups(it.backups)
            }
            it is BackupController.BackupState.Listing.ListingFailed -> {
                emitEmptyState()
                emitError(LoadAvailableBackupsException())
            }
            it is BackupController.BackupState.Deletion.DeletionCompleted -> {
                loadLocalBackups()
            }
            it is BackupController.BackupState.Deletion.DeletionFailed -> {
                emitError(DeleteBackupException())
                loadLocalBackups()
            }
            else -> {
                // Any other state keeps the current items but clears the loading flag, so (true,
                // [a, b]) becomes (false, [a, b]).
                refreshState()
            }
        }
    }

    private fun emitEmptyState() {
        emitState(
            SyncState(false, emptyList<BackupSummary>())
        )
    }

    private fun emitError(it: Throwable) {
        commandSubject.onNext(it)
    }

    private fun refreshState(): Disposable = firstState().subscribe {
        emitState(
            SyncState(false, it.items)
        )
    }

    /**
     * Sorting happens before mapping, so the summaries follow the order given by
     * BackupDateComparator.
     */
    private fun emitBackups(backups: List<Backup>) {
        emitState(
            SyncState(false, backups.sortedWith(BackupDateComparator()).map(::BackupSummary))
        )
    }

    /**
     * Keeps the current items and only raises the loading flag, so the list stays visible while
     * the SDK works.
     */
    private fun emitLoadingState(): Disposable = firstState().subscribe {
        emitState(
            SyncState(
                true,
                it.items
            )
        )
    }

    private fun emitState(newState: SyncState) {
        // Equal states are dropped, so two running states in a row publish only once.
        if (newState != stateSubject.value) {
            stateSubject.onNext(newState)
        }
    }
}
