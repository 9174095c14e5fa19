/*
 * Wraps another BackupSdkModel so that start requests run one at a time. Each request is posted to
 * a single-thread scheduler, appended to a pending list and dispatched only once the wrapped
 * model's latest state is idle. The state subscription made in init runs on that same thread and
 * rechecks the list after every state, so a finished job lets the next one start. onError and
 * cancel bypass the queue.
 */
package com.syvera.general.backup_sdk_model

import com.syvera.general.backup_sdk.BackupSDK
import com.syvera.general.backup_sdk_model.BackupSdkModel.State
import de.belnonex.backupsdk.Backup.Models.Backup
import de.belnonex.backupsdk.Backup.Models.BackupSettings
import de.belnonex.backupsdk.Backup.Models.RestoreSettings
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

class BackupSdkModelWithQueueImpl constructor(private val backupSdkModel: BackupSdkModel): BackupSdkModelQueue,
    BackupSdkModel {
    // null until the first state arrives after init, and again after release
    private var isSdkProcessing: Boolean? = null
    /**
     * This is a thread-safe list because clearQueue and release empty it from the caller's thread,
     * outside the scheduler.
     */
    private val backupSdkActionsQueue = CopyOnWriteArrayList<() -> Unit>()
    private val compositeDisposable = CompositeDisposable()
    /**
     * Every processQueue call runs on this one worker thread, so dispatches never overlap.
     */
    private val scheduler: Scheduler = Schedulers.from(Executors.newSingleThreadExecutor())

    override val stateFlowable: Flowable<State>
        get() = backupSdkModel.stateFlowable

    override val errorFlowable: Flowable<Throwable>
        get() = backupSdkModel.errorFlowable

    override fun init(backupSDK: BackupSDK) {
        backupSdkModel.init(backupSDK)

        compositeDisposable.addAll(
            backupSdkModel.stateFlowable
                .observeOn(scheduler)
                .subscribe { state ->
                    isSdkProcessing = State.isProgressState(state)
                    // Every state, idle or not, rechecks the queue. For example, Created arriving
                    // after Processing sets the flag to false and starts the next waiting action.
                    processQueue()
                }
        )
    }

    override fun release() {
        isSdkProcessing = null
        backupSdkModel.release()
        backupSdkActionsQueue.clear()
        // clear, not dispose, keeps the composite usable, so a later init can subscribe again.
        compositeDisposable.clear()
    }

    override fun startLoadingAvailableBackups() {
        addSdkActionToQueueAndProcess {
            backupSdkModel.startLoadingAvailableBackups()
        }
    }

    override fun startBackupPreview(backupSettings: BackupSettings) {
        addSdkActionToQueueAndProcess {
            backupSdkModel.startBackupPreview(backupSettings)
        }
    }

    override fun startBackup(backupSettings: BackupSettings, backupOperationType: OperationType.Backup) {
        addSdkActionToQueueAndProcess {
            backupSdkModel.startBackup(backupSettings, backupOperationType)
        }
    }

    override fun startRestore(backup: Backup, restoreSettings: RestoreSettings) {
        addSdkActionToQueueAndProcess {
            backupSdkModel.startRestore(backup, restoreSettings)
        }
    }

    override fun startDeletingBackup(backup: Backup) {
        addSdkActionToQueueAndProcess {
            backupSdkModel.startDeletingBackup(backup)
        }
    }

    override fun onError(error: Throwable) {
        backupSdkModel.onError(error)
    }

    override fun cancel() {
        backupSdkModel.cancel()
    }

    override fun repeatLastAction() {
        addSdkActionToQueueAndProcess {
            backupSdkModel.repeatLastAction()
        }
    }

    override fun clearQueue() {
        backupSdkActionsQueue.clear()
    }

    private fun addSdkActionToQueueAndProcess(action: () -> Unit) {
        val task = SerialDisposable()
        // Tracking the pending task lets release cancel it before it runs. It removes itself when
        // done, so the composite does not grow.
        compositeDisposable.add(task)
        task.set(
            scheduler.scheduleDirect {
                backupSdkActionsQueue.add(action)
                processQueue()
                compositeDisposable.delete(task)
            }
        )
    }

    private fun processQueue() {
        // Null also blocks, so requests made right after init wait for the first state.
        if (isSdkProcessing == false) {
            // clearQueue may empty the list from another thread at any moment.
            val action = try {
                backupSdkActionsQueue.removeAt(0)
            } catch (e: IndexOutOfBoundsException) {
                null
            } ?: return
            action.invoke()
            // Set after dispatch so later requests wait. A state emitted by the action is observed
            // on this same thread only after this task ends, and it then overwrites this value.
            isSdkProcessing = true
        }
    }
}
