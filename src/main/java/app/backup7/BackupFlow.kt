/*
 * Wraps BackupController calls in RxJava Singles and Completables that finish when the controller
 * reaches a matching result state. Each function subscribes to the controller's state stream,
 * dropping its first value. It merges in SdkAlreadyWorkingException errors from observeState()
 * that belong to the same request, wrapping each one in the matching failed state with the latest
 * summary. The subscription is handed to the emitter before the controller call is made, so
 * disposing the emitter ends it. The processing and restore streams also call cancel() when
 * disposed.
 */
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
 * Completes on ProcessingCompleted and fails with the carried error on ProcessingFailed. Every
 * other Processing state is ignored, so the Completable stays open until one of those two arrives.
 */
internal fun BackupController.runBackupOperation(
    backupSettings: BackupSettings,
    backupOperationType: BackupAction2.Trigger
): Completable = createOperation(backupSettings, backupOperationType) { c, s ->
    when (s) {
        is BackupController.BackupState.Processing.ProcessingCompleted -> c.completeSafely()
        is BackupController.BackupState.Processing.ProcessingFailed -> c.errorSafely(s.error)
        else -> Unit
    }
}

/**
 * Calls deleteBackup and emits true once a non-InProgress Deletion state is DeletionCompleted;
 * within this function no false is ever emitted. An SdkAlreadyWorkingException whose failed
 * DeleteBackup action names an equal backup becomes DeletionFailed, so a refused delete ends the
 * Single with that error instead of leaving it waiting.
 */
internal fun BackupController.startBackup(backup: de.belnonex.backupsdk.Backup.Models.Backup): Single<Boolean> =
    Single.create { c: SingleEmitter<Boolean> ->
        c.setDisposable(
            state
                .skip(1L)
                .filter { it is BackupController.BackupState.Deletion && it !is BackupController.BackupState.InProgress }
                .map { it as BackupController.BackupState.Deletion }
                .mergeWith(
                    observeState()
                        .filter { it is SdkAlreadyWorkingException && (it.failedOperation as? BackupAction2.DeleteBackup)?.backup == backup }
                        .withLatestFrom(state.map { it.summary })
                        { err, sum -> BackupController.BackupState.Deletion.DeletionFailed(sum, err) }
                )
                .subscribe {
                    // Deletion subtypes other than completed and failed fall through here and
                    // leave the Single pending.
                    when (it) {
                        is BackupController.BackupState.Deletion.DeletionCompleted -> c.successMaybeSafely(true)
                        is BackupController.BackupState.Deletion.DeletionFailed -> c.errorMaybeSafely(it.error)
                        else -> Unit
                    }
                }
        )

        // Runs after setDisposable, so a state or error raised during this call is already
        // observed.
        deleteBackup(backup)
    }

/**
 * Emits the backups carried by ListingCompleted. Unlike the delete and preview variants, any
 * SdkAlreadyWorkingException for a LoadAvailableBackups action counts, without comparing its
 * arguments.
 */
internal fun BackupController.startCleanup(): Single<List<de.belnonex.backupsdk.Backup.Models.Backup>> =
    Single.create { c: SingleEmitter<List<de.belnonex.backupsdk.Backup.Models.Backup>> ->
        c.setDisposable(
            state
                .skip(1L)
                .filter { it is BackupController.BackupState.Listing && it !is BackupController.BackupState.InProgress }
                .map { it as BackupController.BackupState.Listing }
                .mergeWith(
                    observeState()
                        .filter { it is SdkAlreadyWorkingException && it.failedOperation is BackupAction2.LoadAvailableBackups }
                        .withLatestFrom(state.map { it.summary })
                        { err, sum -> BackupController.BackupState.Listing.ListingFailed(sum, err) }
                )
                .subscribe {
                    when (it) {
                        is BackupController.BackupState.Listing.ListingCompleted -> c.successMaybeSafely(it.backups)
                        is BackupController.BackupState.Listing.ListingFailed -> c.errorMaybeSafely(it.error)
                        else -> Unit
                    }
                }
        )

        // cancelOperation is the controller call that lists the available backups
        cancelOperation()
    }

/**
 * Starts a preview for settings and emits the Backup from PreviewCompleted. An SDK refusal counts
 * only when the failed Preview action carries settings equal to these, so a refusal of a preview
 * with other settings is ignored.
 */
internal fun BackupController.scheduleBackup(settings: BackupSettings): Single<de.belnonex.backupsdk.Backup.Models.Backup> =
    Single.create { c: SingleEmitter<de.belnonex.backupsdk.Backup.Models.Backup> ->
        c.setDisposable(
            state
                .skip(1L)
                .filter { it is BackupController.BackupState.Preview && it !is BackupController.BackupState.InProgress }
                .map { it as BackupController.BackupState.Preview }
                .mergeWith(
                    observeState()
                        .filter { it is SdkAlreadyWorkingException && (it.failedOperation as? BackupAction2.Preview)?.settings == settings }
                        .withLatestFrom(state.map { it.summary })
                        { err, sum -> BackupController.BackupState.Preview.PreviewFailed(sum, err) }
                )
                .subscribe {
                    when (it) {
                        is BackupController.BackupState.Preview.PreviewCompleted -> c.successMaybeSafely(it.backup)
                        is BackupController.BackupState.Preview.PreviewFailed -> c.errorMaybeSafely(it.error)
                        else -> Unit
                    }
                }
        )

        startBackupPreview(settings)
    }

/**
 * Used by runBackupOperation. Every Processing state after the first state value, plus matching
 * SDK errors turned into ProcessingFailed, goes to handler, which decides when to complete or fail
 * the emitter. Disposing the returned Completable calls cancel() on the controller; RxJava runs
 * doOnDispose only on downstream disposal, not on normal completion or error.
 */
private fun BackupController.createOperation(
    settings: BackupSettings,
    operationType: BackupAction2.Trigger,
    handler: (CompletableEmitter, BackupController.BackupState.Processing) -> Unit
): Completable = Completable.create { c: CompletableEmitter ->
    c.setDisposable(
        // SDK errors for this same operation are reported as a failed progress state
        observeState()
            .filter { it.isSameOperationError(operationType, settings) }
            .withLatestFrom(state.map { it.summary })
            { err, sum -> BackupController.BackupState.Processing.ProcessingFailed(sum, err) as BackupController.BackupState.Processing }
            .let { state.skip(1L).filter { it is BackupController.BackupState.Processing }.map { it as BackupController.BackupState.Processing }.mergeWith(it) }
            .subscribe { handler(c, it) }
    )

    // This two-argument call resolves to the controller's own startBackup(settings,
    // operationType), not the one-argument extension declared above.
    startBackup(settings, operationType)
}.doOnDispose { cancel() }

/**
 * Matches only when both the trigger and its settings are equal. With a different trigger, takeIf
 * yields null, and null?.settings compared with the non-null settings is false. For example, an
 * error for trigger A with settings S returns true for (A, S) and false for (B, S).
 */
private fun Throwable.isSameOperationError(
    operationType: BackupAction2.Trigger,
    settings: BackupSettings
): Boolean = when {
    this is SdkAlreadyWorkingException && failedOperation is BackupAction2.Trigger -> (failedOperation as BackupAction2.Trigger)
        .takeIf { it == operationType }
        ?.settings == settings
    else -> false
}


/**
 * Starts a restore and completes on the first RestoreCompleted. A RestoreFailed state, or an
 * SdkAlreadyWorkingException whose Restore action has equal restore settings, fails it. The backup
 * argument is not compared when matching errors, so a refused restore of another backup with equal
 * settings also ends this Completable.
 */
internal fun BackupController.restore(backup: de.belnonex.backupsdk.Backup.Models.Backup, restoreSettings: RestoreSettings): Completable =
    Completable.create { c: CompletableEmitter ->
        c.setDisposable(
            // a completed restore completes the restore; a failed restore or a matching SDK error ends it with the error
            observeState()
                .filter { it.isRestoreError(restoreSettings) }
                .withLatestFrom(state.map { it.summary })
                { err, sum -> BackupController.BackupState.Restore.RestoreFailed(sum, err) as BackupController.BackupState }
                .let { state.skip(1L).filter { it is BackupController.BackupState.Restore.RestoreCompleted || it is BackupController.BackupState.Restore.RestoreFailed }.mergeWith(it) }
                .subscribe { if (it is BackupController.BackupState.Restore.RestoreFailed) c.errorSafely(it.error) else c.completeSafely() }
        )

        // The restore is started after the listener is attached, so an early Completed state or
        // matching error still ends it.
        restoreBackup(backup, restoreSettings)
    }.doOnDispose { cancel() }

/**
 * The safe cast turns a failed operation of any other kind into null, which never equals the
 * non-null restoreSettings.
 */
private fun Throwable.isRestoreError(restoreSettings: RestoreSettings): Boolean =
    this is SdkAlreadyWorkingException && (failedOperation as? BackupAction2.Restore)?.settings == restoreSettings
