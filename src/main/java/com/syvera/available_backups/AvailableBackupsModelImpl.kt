/*
 * Keeps the available-backups screen state and its errors in Rx subjects. onStart merges the SDK
 * state stream with the repository's backup list, wrapped as Loaded states, and sends every item
 * through handleSdkState, which turns it into a State. SDK errors go straight to the error
 * subject. The load methods fetch the list on the io scheduler and push it into
 * availableBackupsObservable, which feeds that merged stream. onStop drops every subscription, so
 * results only reach the state while the model is started.
 */
package com.syvera.available_backups

import com.syvera.available_backups.AvailableBackupsModel.State
import com.syvera.backup_details.BackupInformation
import com.syvera.general.BackupByModificationDateSortComparator
import com.syvera.general.backup_sdk_model.BackupSdkModel
import com.syvera.general.backup_sdk_model.SummaryBundle
import com.syvera.general.cache.available.backups.base.AvailableBackupsRepository
import com.belnonex.evmelix.backup.general.exceptions.DeleteBackupException
import com.belnonex.evmelix.backup.general.exceptions.LoadAvailableBackupsException

import de.belnonex.backupsdk.Backup.Models.Backup

import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

internal class AvailableBackupsModelImpl(
    state: State,
    private val backupSdkModel: BackupSdkModel,
    private val availableBackupsRepository: AvailableBackupsRepository
) : AvailableBackupsModel {

    /**
     * Starts with the constructor state and replays the latest value to new subscribers; pushState
     * also reads its current value to skip duplicates.
     */
    private val stateObservable: BehaviorSubject<State> = BehaviorSubject.createDefault(state)
    /**
     * Errors reach only current subscribers and are not replayed, unlike state.
     */
    private val errorObservable: PublishSubject<Throwable> = PublishSubject.create()
    /**
     * Starts as an empty list, so onStart at once emits a Loaded state with no backups; any list
     * loaded before onStart is replayed when it subscribes.
     */
    private val availableBackupsObservable: BehaviorSubject<List<Backup>> =
        BehaviorSubject.createDefault(listOf())
    /**
     * Holds the stream and load subscriptions; clear disposes them but leaves the container usable
     * for the next onStart.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Returns the current state once; it completes right away because the seeded BehaviorSubject
     * always holds a value.
     */
    private val singleStateObservable: Single<State>
        get() = stateObservable.take(1).singleOrError()

    override fun onStart() {
        // The repository list is wrapped as a Loaded state with SummaryBundle.None, so both
        // sources share one handler; LATEST keeps only the newest list if downstream lags.
        compositeDisposable.addAll(
            backupSdkModel.stateFlowable
                .mergeWith(
                    availableBackupsObservable.map {
                        BackupSdkModel.State.LoadAvailableBackups.Loaded(SummaryBundle.None(), it)
                    }.toFlowable(BackpressureStrategy.LATEST)
                )
                .subscribe { handleSdkState(it) },
            backupSdkModel.errorFlowable.subscribe { pushErrorState(it) }
        )
    }

    override fun onStop() = compositeDisposable.clear()

    override fun stateObservable(): Observable<State> = stateObservable

    override fun errorObservable(): Observable<Throwable> = errorObservable

    /**
     * A failed fetch emits nothing, so the state stays unchanged.
     */
    override fun loadAvailableBackups() {
        compositeDisposable.add(
            availableBackupsRepository.getAvailableBackups()
                .subscribeOn(Schedulers.io())
                .subscribe({ availableBackupsObservable.onNext(it) }, {})
        )
    }

    /**
     * Same as loadAvailableBackups but bypasses the cache; handleSdkState calls it after every
     * delete outcome.
     */
    override fun forceReloadAvailableBackups() {
        compositeDisposable.add(
            availableBackupsRepository.forceReloadAvailableBackups()
                .subscribeOn(Schedulers.io())
                .subscribe({ availableBackupsObservable.onNext(it) }, {})
        )
    }

    /**
     * The outcome comes back later through stateFlowable as DeleteBackup.Deleted or Failed.
     */
    override fun deleteBackup(backupInformation: BackupInformation) =
        backupSdkModel.startDeletingBackup(backupInformation.backup)

    private fun handleSdkState(state: BackupSdkModel.State) {

        // Progress is checked first, so any progress state shows loading whatever its kind,
        // keeping the current backups.
        if (BackupSdkModel.State.isProgressState(state)) {
            pushLoadingState()
        } else if (state is BackupSdkModel.State.LoadAvailableBackups.Loaded) {
            pushLoadedState(state.backups)
        } else if (state is BackupSdkModel.State.LoadAvailableBackups.Failed) {
            // The list is cleared before the error is sent, so error subscribers already see the
            // empty state.
            pushEmptyState()
            pushErrorState(LoadAvailableBackupsException())
        } else if (state is BackupSdkModel.State.DeleteBackup.Deleted) {
            forceReloadAvailableBackups()
        } else if (state is BackupSdkModel.State.DeleteBackup.Failed) {
            // The list is reloaded even on failure, so the shown backups match the storage again.
            pushErrorState(DeleteBackupException())
            forceReloadAvailableBackups()
        } else {
            // Any other state turns loading off and keeps the current backups.
            pushIdleState()
        }
    }

    private fun pushErrorState(error: Throwable) {
        errorObservable.onNext(error)
    }

    private fun pushEmptyState() {
        pushState(State(false, listOf()))
    }

    /**
     * Sorting happens here, so every list from the SDK or the repository reaches subscribers in
     * comparator order.
     */
    private fun pushLoadedState(backups: List<Backup>) {
        pushState(
            State(
                false,
                backups.sortedWith(BackupByModificationDateSortComparator())
                    .map { BackupInformation(it) }
            )
        )
    }

    /**
     * The returned Disposable is not added to compositeDisposable; the subscription ends at once
     * because the Single completes synchronously.
     */
    private fun pushLoadingState(): Disposable =
        singleStateObservable.subscribe { pushState(State(true, it.backups)) }

    private fun pushIdleState(): Disposable =
        singleStateObservable.subscribe { pushState(State(false, it.backups)) }

    /**
     * Relies on State equality: two identical Loaded lists in a row produce only one emission.
     */
    private fun pushState(state: State) {
        if (state != stateObservable.value) stateObservable.onNext(state)
    }
}
