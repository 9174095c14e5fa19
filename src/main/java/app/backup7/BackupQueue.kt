/*
 * Queues controller requests and hands them one at a time to the wrapped BackupController, running
 * all dispatch work on one single-thread scheduler. Each request posts a task that adds its action
 * unless an equal one is already pending, then tries to dispatch. Dispatch happens only while busy
 * is false. That value is set from the controller's state stream, which is subscribed only in
 * setCallback. Until then busy stays null and actions just accumulate. cancel, state,
 * observeState, onError and setCallback go straight to the controller.
 */
package app.backup7

import de.belnonex.backupsdk.Backup.Models.Backup
import de.belnonex.backupsdk.Backup.Models.BackupSettings
import de.belnonex.backupsdk.Backup.Models.RestoreSettings
import backup2.BackupService2
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.SerialDisposable

/**
 * Thread safely serializes a queue of actions and passes them on the `BackupController`.
 */
class BackupQueue(
    backupSdkModel: BackupController
) : Refreshable, BackupController {

    private val model = backupSdkModel
    private val pendingActions = CopyOnWriteArrayList<BackupAction>()
    private val disposables = CompositeDisposable()
    /**
     * null means no state has arrived yet or the queue was released; processNext dispatches only
     * on false, so both null and true hold actions back.
     */
    private var busy: Boolean? = null
    /**
     * Enqueue tasks, state updates and the first step of release all run on this one thread, so
     * busy is read and written only there.
     */
    private val scheduler: Scheduler = Schedulers.from(Executors.newSingleThreadExecutor())

    private fun enqueue(action: BackupAction) {
        // The scheduled task is tracked in disposables so release can cancel it if it has not run
        // yet; the task removes itself once done.
        val task = SerialDisposable()
        disposables.add(task)
        task.set(
            scheduler.scheduleDirect {
                // A request equal to one already pending is dropped, so repeated requests collapse
                // into one; this relies on BackupAction's equals.
                if (! pendingActions.contains(action)) {
                    pendingActions.add(action)
                }
                processNext()
                disposables.delete(task)
            })
    }

    private fun processNext() {
        if (busy == false) {
            // refresh may empty the list from another thread at any moment.
            val action = try {
                pendingActions.removeAt(0)
            } catch (e: IndexOutOfBoundsException) {
                null
            } ?: return
            action.execute(model)
            // Marking busy right after dispatch stops a second action going out before the next
            // state update recomputes busy.
            busy = true
        }
    }

    override val state: Observable<BackupController.BackupState>
        get() = model.state

    override fun deleteBackup(backup: Backup) = enqueue(BackupAction.StartDeletingBackup(backup))

    override fun restoreBackup(backup: Backup, restoreSettings: RestoreSettings) =
        enqueue(BackupAction.StartRestore(backup, restoreSettings))

    override fun cancel() {
        model.cancel()
    }

    override fun startBackup(backupSettings: BackupSettings, backupOperationType: BackupAction2.Trigger) =
        enqueue(BackupAction.StartBackup(backupSettings, backupOperationType))

    override fun cancelOperation() = enqueue(BackupAction.CancelAction)

    override fun refresh() {
        // Only pending actions are dropped; an action already passed to the controller keeps
        // running.
        pendingActions.clear()
    }

    override fun setCallback(backupSDK: BackupService2) {
        model.setCallback(backupSDK)
        // State changes are handled on the queue's own thread
        disposables.add(
            model.state
                .observeOn(scheduler)
                .subscribe {
                    // Each state emission recomputes busy and retries dispatch. Example: with [A,
                    // B] pending and a non-running state, A is dispatched and busy stays true
                    // until the next state arrives.
                    busy = BackupController.BackupState.isRunningState(it)
                    processNext()
                })
    }

    override fun observeState(): Observable<Throwable> = model.observeState()

    override fun startRestore(backup: Backup, restoreSettings: RestoreSettings) =
        enqueue(BackupAction.PlanRestore(backup, restoreSettings))

    override fun startBackupPreview(backupSettings: BackupSettings) =
        enqueue(BackupAction.StartBackupPreview(backupSettings))

    override fun onError(error: Throwable) {
        model.onError(error)
    }

    /**
     * Dispatch is blocked and subscriptions are cleared first on the queue's thread, then the
     * controller is released, and only after that are the queue and subscriptions cleared.
     */
    override fun release(): Completable = Completable.fromAction { busy = null; disposables.clear() }
        .subscribeOn(scheduler)
        .andThen(model.release())
        .andThen(Completable.fromAction {
            // These are cleared again because enqueue calls made while the controller was
            // releasing can add actions and tasks.
            pendingActions.clear()
            disposables.clear()
        })
}
