/*
 * Declares the contract for running backup SDK jobs (listing, previewing, backing up, restoring,
 * deleting) and for watching them as a stream of State values. Each job family is a sealed branch
 * of State with an in-progress variant, a success variant and a Failed variant holding the
 * Throwable. Every state carries a SummaryBundle. Callers hand over a BackupSDK through init,
 * start jobs with the start methods and observe stateFlowable and errorFlowable until release. The
 * queueing wrapper uses the progress check below to decide when the next job may start.
 */
package com.syvera.general.backup_sdk_model

import com.syvera.general.backup_sdk.BackupSDK
import de.belnonex.backupsdk.Backup.Models.Backup
import de.belnonex.backupsdk.Backup.Models.BackupSettings
import de.belnonex.backupsdk.Backup.Models.RestoreSettings
import de.belnonex.backupsdk.HDAdapter.Models.FileStatus
import de.belnonex.backupsdk.HDAdapter.Models.ProcessReport
import io.reactivex.Flowable
import kotlin.jvm.JvmStatic

interface BackupSdkModel {
    /**
     * Every state in every branch exposes a SummaryBundle, so consumers can read it without
     * matching on the concrete variant.
     */
    sealed class State(val summary: SummaryBundle) {
        class None(summary: SummaryBundle): State(summary)

        sealed class CreateBackup(summary: SummaryBundle): State(summary) {
            class Processing(summary: SummaryBundle, val fileStatus: FileStatus): CreateBackup(summary)
            class Created(summary: SummaryBundle, val processReport: ProcessReport): CreateBackup(summary)
            class Failed(summary: SummaryBundle, val error: Throwable): CreateBackup(summary)
        }
        sealed class RestoreBackup(summary: SummaryBundle): State(summary) {
            class Processing(summary: SummaryBundle, val fileStatus: FileStatus): RestoreBackup(summary)
            class Restored(summary: SummaryBundle, val processReport: ProcessReport): RestoreBackup(summary)
            class Failed(summary: SummaryBundle, val error: Throwable): RestoreBackup(summary)
        }
        sealed class CreatePreview(summary: SummaryBundle): State(summary) {
            class Processing(summary: SummaryBundle): CreatePreview(summary)
            class Created(summary: SummaryBundle, val backup: Backup): CreatePreview(summary)
            class Failed(summary: SummaryBundle, val error: Throwable): CreatePreview(summary)
        }
        sealed class LoadAvailableBackups(summary: SummaryBundle): State(summary) {
            class Loading(summary: SummaryBundle): LoadAvailableBackups(summary)
            class Loaded(summary: SummaryBundle, val backups: List<Backup>): LoadAvailableBackups(summary)
            class Failed(summary: SummaryBundle, val error: Throwable): LoadAvailableBackups(summary)
        }
        sealed class DeleteBackup(summary: SummaryBundle): State(summary) {
            class Deleting(summary: SummaryBundle): DeleteBackup(summary)
            class Deleted(summary: SummaryBundle): DeleteBackup(summary)
            class Failed(summary: SummaryBundle, val error: Throwable): DeleteBackup(summary)
        }

        companion object {
            /**
             * Anything not listed in isProgressState counts as idle, including None and every
             * Created, Restored, Loaded, Deleted and Failed variant.
             */
            @JvmStatic fun isIdleState(state: State) = !isProgressState(state)
            /**
             * Exactly five variants count as in progress. A new in-flight variant must be added
             * here; otherwise BackupSdkModelWithQueueImpl treats it as idle and starts the next
             * queued job while it runs.
             */
            @JvmStatic fun isProgressState(state: State) =
                    state is CreateBackup.Processing
                            || state is RestoreBackup.Processing
                            || state is CreatePreview.Processing
                            || state is LoadAvailableBackups.Loading
                            || state is DeleteBackup.Deleting
        }
    }

    val stateFlowable: Flowable<State>
    val errorFlowable: Flowable<Throwable>

    fun init(backupSDK: BackupSDK)
    fun release()

    fun startLoadingAvailableBackups()
    fun startBackupPreview(backupSettings: BackupSettings)
    fun startBackup(backupSettings: BackupSettings, backupOperationType: OperationType.Backup)
    fun startRestore(backup: Backup, restoreSettings: RestoreSettings)
    fun startDeletingBackup(backup: Backup)
    fun onError(error: Throwable)
    fun cancel()
    fun repeatLastAction()
}
