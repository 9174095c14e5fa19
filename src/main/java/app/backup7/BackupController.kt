/*
 * Declares the controller contract that BackupAction commands drive, and the state model it
 * publishes through the state stream. Each operation family (processing, restore, listing,
 * preview, cancelling, deletion) is a sealed class. Most of its leaves also implement one of the
 * marker interfaces InProgress, Completed or Failed, so callers can react to the phase without
 * knowing which operation is running. Every state carries an OperationSummary, and withError turns
 * a state into its own family's failed variant, which keeps a failure attached to the operation
 * that raised it.
 */
package app.backup7

import de.belnonex.backupsdk.Backup.Models.Backup
import de.belnonex.backupsdk.Backup.Models.BackupSettings
import de.belnonex.backupsdk.Backup.Models.RestoreSettings
import backup2.BackupService2
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import app.report.MediaStatistics
import app.report.Progress

interface BackupController {
    fun observeState(): Observable<Throwable>
    val state: Observable<BackupState>
    fun setCallback(callback: BackupService2)
    fun startBackupPreview(backupSettings: BackupSettings)
    fun cancel()
    fun cancelOperation()
    fun startBackup(backupSettings: BackupSettings, backupOperationType: BackupAction2.Trigger)
    fun restoreBackup(backup: Backup, restoreSettings: RestoreSettings)
    fun deleteBackup(backup: Backup)
    fun release(): Completable
    fun onError(error: Throwable)
    fun startRestore(backup: Backup, restoreSettings: RestoreSettings)

    /**
     * The marker interfaces cut across the families, and isRunningState checks only InProgress, so
     * any state that implements no marker counts as not running.
     */
    sealed interface BackupState {
        val summary: OperationSummary
        // Builds the failed state of the receiver's family from the given summary and error; the
        // receiver's own summary is not reused.
        fun withError(summary: OperationSummary, error: Throwable): BackupState

        sealed interface Failed : BackupState

        sealed interface Completed : BackupState
        sealed interface InProgress : BackupState

        // The summary is a constructor property of the family base, so every leaf exposes the
        // summary it was built with.
        sealed class Processing(override val summary: OperationSummary) : BackupState {
            class ProcessingProgress(summary: OperationSummary, val fileStatus: Progress) :
                Processing(summary), InProgress

            class ProcessingCompleted(
                summary: OperationSummary,
                private val processReport: MediaStatistics
            ) : Processing(summary), Completed

            class ProcessingFailed(summary: OperationSummary, val error: Throwable) :
                Processing(summary), Failed

            override fun withError(summary: OperationSummary, error: Throwable): ProcessingFailed =
                ProcessingFailed(summary, error)
        }

        sealed class Restore(override val summary: OperationSummary) : BackupState {
            /**
             * RestoreStarted implements none of InProgress, Completed or Failed, so isRunningState
             * returns false while a restore is in this state.
             */
            class RestoreStarted(summary: OperationSummary) : Restore(summary)
            class RestoreProgress(summary: OperationSummary, val fileStatus: Progress) :
                Restore(summary), InProgress

            class RestoreCompleted(
                summary: OperationSummary,
                private val processReport: MediaStatistics
            ) : Restore(summary), Completed

            class RestoreFailed(summary: OperationSummary, val error: Throwable) :
                Restore(summary), Failed

            override fun withError(summary: OperationSummary, error: Throwable): RestoreFailed =
                RestoreFailed(summary, error)
        }

        sealed class Listing(override val summary: OperationSummary) : BackupState {
            class ListingInProgress(summary: OperationSummary) : Listing(summary), InProgress
            class ListingCompleted(summary: OperationSummary, val backups: List<Backup>) :
                Listing(summary), Completed

            class ListingFailed(summary: OperationSummary, val error: Throwable) :
                Listing(summary), Failed

            override fun withError(summary: OperationSummary, error: Throwable): ListingFailed =
                ListingFailed(summary, error)
        }

        sealed class Preview(override val summary: OperationSummary) : BackupState {
            class PreviewInProgress(summary: OperationSummary) : Preview(summary), InProgress
            class PreviewCompleted(summary: OperationSummary, val backup: Backup) : Preview(summary), Completed
            class PreviewFailed(summary: OperationSummary, val error: Throwable) : Preview(summary), Failed

            override fun withError(summary: OperationSummary, error: Throwable): PreviewFailed =
                PreviewFailed(summary, error)
        }

        sealed class Cancelling(override val summary: OperationSummary) : BackupState {
            class CancellationInProgress(summary: OperationSummary) : Cancelling(summary), InProgress
            class CancellationCompleted(summary: OperationSummary) : Cancelling(summary), Completed
            class CancellationFailed(summary: OperationSummary, val error: Throwable) :
                Cancelling(summary), Failed

            override fun withError(summary: OperationSummary, error: Throwable): CancellationFailed =
                CancellationFailed(summary, error)
        }

        sealed class Deletion(override val summary: OperationSummary) : BackupState {
            class DeletionInProgress(summary: OperationSummary) : Deletion(summary), InProgress
            class DeletionCompleted(summary: OperationSummary, val backup: Backup) :
                Deletion(summary), Completed

            class DeletionFailed(summary: OperationSummary, val error: Throwable) :
                Deletion(summary), Failed

            override fun withError(summary: OperationSummary, error: Throwable): DeletionFailed =
                DeletionFailed(summary, error)
        }

        // withError returns Idle itself, so an error reported while idle yields no Failed state
        // and both the passed summary and the error are dropped.
        object Idle : BackupState {
            override val summary: OperationSummary = OperationSummary.Idle()
            override fun withError(summary: OperationSummary, error: Throwable): Idle = this
        }

        companion object {
            /**
             * Exact negation of isRunningState, so Idle, every Completed or Failed state, and
             * RestoreStarted all give true.
             */
            fun isNotRunning(state: BackupState): Boolean = !isRunningState(state)

            @JvmStatic
            fun isRunningState(state: BackupState): Boolean = state is InProgress
        }
    }
}
