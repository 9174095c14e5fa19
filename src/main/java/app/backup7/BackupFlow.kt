package app.backup7

import app.sdk.errors.SdkAlreadyWorkingException
import app.util.completeSafely
import app.util.errorMaybeSafely
import app.util.errorSafely
import app.util.successMaybeSafely
import de.belnonex.backupsdk.Backup.Models.BackupSettings
import de.belnonex.backupsdk.Backup.Models.RestoreSettings
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

/**
 * Done completes the Completable and Failed ends it with the state's error.
 */
internal fun BackupController.runBackupOperation(
    backupSettings: BackupSettings,
    backupOperationType: BackupAction2.Operation
): Completable = createOperation(backupSettings, backupOperationType) { c, s ->
    when (s) {
        is BackupController.BackupState.Progress.Done -> c.completeSafely()
        is BackupController.BackupState.Progress.Failed -> c.errorSafely(s.error)
    }
}

/**
 * Only an SdkAlreadyWorkingException whose failed operation is a BackupOp for this same backup
 * fails the Single; its error is paired with the latest state summary.
 */
internal fun BackupController.startBackup(backup: de.belnonex.backupsdk.Backup.Models.Backup): Single<*> =
    Single.create { c: SingleEmitter<*> ->
        c.setDisposable(
            state
                .a0(1L)
                .filter { it is BackupController.BackupState.Finished }
                .map { it as BackupController.BackupState.Finished }
                .L(
                    observeState()
                        .filter { it is SdkAlreadyWorkingException && (it.failedOperation as? BackupAction2.BackupOp)?.backup == backup }
                        .withLatestFrom(state.map { it.summary })
                        { err, sum -> BackupController.BackupState.Finished.Error(sum, err) }
                )
                .subscribe {
                    // A successful finish always emits true rather than a state value.
                    when (it) {
                        is BackupController.BackupState.Finished.Success -> c.successMaybeSafely(true)
                        is BackupController.BackupState.Finished.Error -> c.errorMaybeSafely(it.error)
                    }
                }
        )

        // The subscription is attached before this call starts the work, so a result the call
        // produces at once is still seen.
        deleteBackup(backup)
    }

internal fun BackupController.startCleanup(): Single<*> =
    Single.create { c: SingleEmitter<*> ->
        c.setDisposable(
            state
                .a0(1L)
                .filter { it is BackupController.BackupState.Failure }
                .map { it as BackupController.BackupState.Failure }
                .L(
                    observeState()
                        .filter { it is SdkAlreadyWorkingException && it.failedOperation is BackupAction2.CleanupOp }
                        .withLatestFrom(state.map { it.summary })
                        { err, sum -> BackupController.BackupState.Failure.Error(sum, err) }
                )
                .subscribe {
                    when (it) {
                        is BackupController.BackupState.Failure.Success -> c.successMaybeSafely(it.value)
                        is BackupController.BackupState.Failure.Error -> c.errorMaybeSafely(it.error)
                    }
                }
        )

        cleanup()
    }

internal fun BackupController.scheduleBackup(settings: BackupSettings): Single<*> =
    Single.create { c: SingleEmitter<*> ->
        c.setDisposable(
            state
                .a0(1L)
                .filter { it is BackupController.BackupState.Pending }
                .map { it as BackupController.BackupState.Pending }
                .L(
                    observeState()
                        .filter { it is SdkAlreadyWorkingException && (it.failedOperation as? BackupAction2.Scheduled)?.settings == settings }
                        .withLatestFrom(state.map { it.summary })
                        { err, sum -> BackupController.BackupState.Pending.Error(sum, err) }
                )
                .subscribe {
                    when (it) {
                        is BackupController.BackupState.Pending.Success -> c.successMaybeSafely(it.value)
                        is BackupController.BackupState.Pending.Error -> c.errorMaybeSafely(it.error)
                    }
                }
        )

        startBackupPreview(settings)
    }

private fun BackupController.createOperation(
    settings: BackupSettings,
    operationType: BackupAction2.Operation,
    handler: (CompletableEmitter, BackupController.BackupState.Progress) -> Unit
): Completable = Completable.create { c: CompletableEmitter ->
    c.setDisposable(
        // SDK errors for this same operation are reported as a failed progress state
        observeState()
            .filter { it.isSameOperationError(operationType, settings) }
            .withLatestFrom(state.map { it.summary })
            { err, sum -> BackupController.BackupState.Progress.Failed(sum, err) }
            .let { state.a0(1L).filter { it is BackupController.BackupState.Progress }.map { it as BackupController.BackupState.Progress }.L(it) }
            .subscribe { handler(c, it) }
    )

    // Listening starts before the operation is launched, so an early progress state or SDK error
    // reaches the handler.
    startBackup(settings, operationType)
}.doOnDispose { cancelOperation() }

private fun Throwable.isSameOperationError(
    operationType: BackupAction2.Operation,
    settings: BackupSettings
): Boolean = when {
    // An error matches only when it is an SdkAlreadyWorkingException for an Operation equal to
    // operationType and with equal settings; any other throwable or operation kind returns false.
    this is SdkAlreadyWorkingException && failedOperation is BackupAction2.Operation -> (failedOperation as BackupAction2.Operation)
        .takeIf { it == operationType }
        ?.settings == settings
    else -> false
}

private fun BackupController.cancelOperation() = cancel()


internal fun BackupController.restore(backup: de.belnonex.backupsdk.Backup.Models.Backup, restoreSettings: RestoreSettings): Completable =
    Completable.create { c: CompletableEmitter ->
        c.setDisposable(
            // any started state or matching SDK error completes the restore
            observeState()
                .filter { it.isRestoreError(restoreSettings) }
                .withLatestFrom(state.map { it.summary })
                { err, sum -> BackupController.BackupState.Restore.Error(sum, err) }
                .let { state.a0(1L).filter { it is BackupController.BackupState.Restore.Started }.L(it) }
                .subscribe { c.onComplete() }
        )

        // The restore is started after the listener is attached, so an early Started state or
        // matching error still completes it.
        restoreBackup(backup, restoreSettings)
    }.doOnDispose { cancel() }

/**
 * Matches only a RestoreOp rejection whose settings equal restoreSettings; other operations'
 * errors are ignored.
 */
private fun Throwable.isRestoreError(restoreSettings: RestoreSettings): Boolean =
    this is SdkAlreadyWorkingException && (failedOperation as? BackupAction2.RestoreOp)?.settings == restoreSettings
