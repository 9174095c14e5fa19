package com.syvera.general.backup_sdk_model

import com.syvera.general.backup_sdk_model.BackupSdkModel.State
import com.syvera.general.backup_sdk_model.exceptions.SdkIsProcessingException
import com.syvera.utils.checkedOnComplete
import com.syvera.utils.checkedOnError
import com.syvera.utils.checkedOnSuccess
import de.belnonex.backupsdk.Backup.Models.Backup
import de.belnonex.backupsdk.Backup.Models.BackupSettings
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import io.reactivex.functions.BiFunction

/**
 * Loads list of available backups
 *
 * @return Single with list of available backups
 */
fun BackupSdkModel.getAvailableBackups(): Single<List<Backup>> = Single.create { subscriber ->
    val operationSubscription = stateFlowable
        // Skip initial state
        .skip(1)
        .filter { it is State.LoadAvailableBackups }
        .map { it as State.LoadAvailableBackups }
        .mergeWith(
            errorFlowable
                .filter {
                    // Only processing errors for this operation type are turned into a failure;
                    // errors from other operations on the shared error stream are ignored.
                    it is SdkIsProcessingException
                            && it.failedOperation is OperationType.LoadAvailableBackups
                }
                .withLatestFrom(stateFlowable.map { it.summary },
                    BiFunction { error, stateSummary ->
                        State.LoadAvailableBackups.Failed(
                            stateSummary,
                            error
                        )
                    })
        )
        .subscribe(
            {
                // States other than Loaded or Failed, such as in-progress ones, are ignored and
                // the Single stays pending; the checked emitter calls let later states arrive
                // after completion without a second terminal event.
                when (it) {
                    is State.LoadAvailableBackups.Loaded -> subscriber.checkedOnSuccess(it.backups)
                    is State.LoadAvailableBackups.Failed -> subscriber.checkedOnError(it.error)
                    else -> {}
                }
            })

    // The subscription is attached before the SDK call below, so a state or error emitted
    // synchronously by that call is not missed, and disposing the Single also stops listening.
    subscriber.setDisposable(operationSubscription)

    // Hot invoke SDK
    startLoadingAvailableBackups()
}

/**
 * Retrieve backup preview
 *
 * @param backupSettings: specify what we want to backup
 *
 * @return Single with backup preview
 */
fun BackupSdkModel.getBackupPreview(backupSettings: BackupSettings) =
    Single.create<Backup> { subscriber ->

        // Execute subscription
        val operationSubscription = stateFlowable
            // Skip initial state
            .skip(1)
            .filter { it is State.CreatePreview }
            .map { it as State.CreatePreview }
            .mergeWith(
                errorFlowable
                    .filter {
                        // Matching on the settings as well keeps a failure for a preview with
                        // different settings from failing this request.
                        it is SdkIsProcessingException &&
                                it.failedOperation is OperationType.CreatePreview
                                && it.failedOperation.settings == backupSettings
                    }
                    .withLatestFrom(stateFlowable.map { it.summary },
                        BiFunction { error, stateSummary ->
                            State.CreatePreview.Failed(
                                stateSummary,
                                error
                            )
                        })
            )
            .subscribe(
                {
                    // Only Created or Failed end the Single; any other CreatePreview state leaves
                    // it waiting.
                    when (it) {
                        is State.CreatePreview.Created -> subscriber.checkedOnSuccess(it.backup)
                        is State.CreatePreview.Failed -> subscriber.checkedOnError(it.error)
                        else -> {}
                    }
                })

        // Subscribing before starting the preview ensures its first result is observed.
        subscriber.setDisposable(operationSubscription)

        // Hot invoke SDK
        startBackupPreview(backupSettings)
    }

/**
 * Delete existing backup
 *
 * @param backup: backup to delete
 *
 * @return Single with <code>true</code>
 */
fun BackupSdkModel.deleteBackup(backup: Backup) = Single.create<Boolean> { subscriber ->

    // Execute subscription
    val operationSubscription = stateFlowable
        // Skip initial state
        .skip(1)
        .filter { it is State.DeleteBackup }
        .map { it as State.DeleteBackup }
        .mergeWith(
            errorFlowable
                .filter {
                    // The backup is compared as well, so a failed delete of another backup does
                    // not fail this one.
                    it is SdkIsProcessingException &&
                            it.failedOperation is OperationType.DeleteBackup
                            && it.failedOperation.backup == backup
                }
                .withLatestFrom(stateFlowable.map { it.summary },
                    BiFunction { error, stateSummary ->
                        State.DeleteBackup.Failed(
                            stateSummary,
                            error
                        )
                    })
        )
        .subscribe(
            {
                // Success always yields true; failure is reported only through the error channel.
                when (it) {
                    is State.DeleteBackup.Deleted -> subscriber.checkedOnSuccess(true)
                    is State.DeleteBackup.Failed -> subscriber.checkedOnError(it.error)
                    else -> {}
                }
            })

    // Registered before the delete starts, so a quick result still reaches this subscriber.
    subscriber.setDisposable(operationSubscription)

    // Hot invoke SDK
    startDeletingBackup(backup)
}

/**
 * Starts backup process and wait till it completed
 *
 * @param backupSettings: specify what we want to backup
 * @param backupOperationType: specify the backup operation to run
 *
 * @return Completable that represents finishing backup
 */
fun BackupSdkModel.createBackup(
    backupSettings: BackupSettings,
    backupOperationType: OperationType.Backup
): Completable = startBackup(backupSettings, backupOperationType,
    onNext = { subscriber, state ->
        when (state) {
            is State.CreateBackup.Created -> subscriber.checkedOnComplete()
            is State.CreateBackup.Failed -> subscriber.checkedOnError(state.error)
            else -> {}
        }
    }
)

/**
 * Starts backup process and returns immediately when process started
 *
 * @param backupSettings: specify what we want to backup
 * @param backupOperationType: specify the backup operation to run
 *
 * @return Completable when backup processing started
 */
fun BackupSdkModel.startBackupProcess(
    backupSettings: BackupSettings,
    backupOperationType: OperationType.Backup
): Completable = startBackup(backupSettings, backupOperationType,
    onNext = { subscriber, state ->
        when (state) {
            is State.CreateBackup.Processing -> subscriber.checkedOnComplete()
            is State.CreateBackup.Failed -> subscriber.checkedOnError(state.error)
            else -> {}
        }
    }
)

// region Backup process

private fun BackupSdkModel.startBackup(
    backupSettings: BackupSettings,
    backupOperationType: OperationType.Backup,
    onNext: (CompletableEmitter, State) -> Unit
): Completable = Completable.create { subscriber ->

    // Checks whether an error belongs to this backup operation
    val isCurrentOperationError: (Throwable) -> Boolean =
        {
            it is SdkIsProcessingException
                    && it.failedOperation is OperationType.Backup
                    && it.failedOperation == backupOperationType
                    && it.failedOperation.settings == backupSettings
        }

    // Specify mapper from error to state
    val failedStateFlowable = errorFlowable
        .filter { isCurrentOperationError(it) }
        .withLatestFrom(
            stateFlowable.map { it.summary }, BiFunction { error, summary ->
                State.CreateBackup.Failed(summary, error)
            }
        )

    // Execute subscription
    val operationSubscription = stateFlowable
        // Skip initial state
        .skip(1)
        .filter { it is State.CreateBackup }
        .map { it as State.CreateBackup }
        .mergeWith(failedStateFlowable)
        .subscribe { onNext(subscriber, it) }

    // The listener must be in place before startBackup runs; which CreateBackup state ends the
    // Completable is left to onNext, so createBackup waits for Created while startBackupProcess
    // finishes at Processing.
    subscriber.setDisposable(operationSubscription)

    // Hot invoke SDK
    startBackup(backupSettings, backupOperationType)
}

// endregion
