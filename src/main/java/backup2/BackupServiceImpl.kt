package backup2

import util.completeSingleSafely
import util.errorMaybeSafely
import util.errorSingleSafely
import util.successMaybeSafely
import util.successSafely
import backup.BackupListener
import de.belnonex.backupsdk.Backup.Exceptions.BackupSDKException
import de.belnonex.backupsdk.Backup.Models.Backup
import de.belnonex.backupsdk.Backup.Models.BackupSettings
import de.belnonex.backupsdk.Backup.Models.RestoreSettings
import de.belnonex.backupsdk.HDAdapter.BackupAdapter
import app.report.MediaStatistics
import app.report.Progress
import qq.A_2
import io.reactivex.rxjava3.core.Observable
import qq.t_2
import io.reactivex.rxjava3.core.Single

class BackupServiceImpl(private val backupSDK: BackupAdapter, private val remoteBackupAdapter:BackupListener): BackupService2 {


    private class AvailableBackupsCallback(private val subscriber: A_2<List<Backup>>): BackupAdapter.Callback<Array<Backup>> {
        override fun onError(error: BackupSDKException) {
            errorMaybeSafely(subscriber, error)
        }

        override fun onSuccess(availableBackups: Array<out Backup>) {
            onBackupsLoaded(availableBackups)
        }

        private fun onBackupsLoaded(availableBackups: Array<out Backup>) {
            // An empty array is still a success and gives an empty list.
            val valuesMap = availableBackups.toList()
            successMaybeSafely(subscriber, valuesMap)
        }
    }

    override fun getAvailableBackups(): Single<List<Backup>> {
        return Single.j<List<Backup>> { subscriber ->

            backupSDK.listBackups(AvailableBackupsCallback(subscriber))

        }
    }

    // The backup only starts once the remote check has succeeded
    override fun startBackup(settings: BackupSettings): Observable<BackupService2.BackupEvent> {

        // If the remote check fails, its error ends the stream and startPreparedBackup is never
        // called.
        return createBackupCheckSingle()
            .x {
                Observable.E<BackupService2.BackupEvent> { subscriber ->
                    backupSDK.startPreparedBackup(
                        settings,
                        createFileStatusCallback(subscriber),
                        createProcessCallback(subscriber)
                    )
                }
            }

    }

    private fun createBackupCheckSingle(): Single<Any> {
        val single: Single<Any> = Single.j { subscriber: A_2<Any> ->
            remoteBackupAdapter.checkBackup { success, e ->
                completeBackupCheck(subscriber, success, e)
            }
        }
        return single
    }

    private fun createProcessCallback(subscriber: t_2<BackupService2.BackupEvent>): ProcessReportCallback {
        return ProcessReportCallback(subscriber)
    }

    private fun createFileStatusCallback(subscriber: t_2<BackupService2.BackupEvent>): BackupAdapter.ProgressListener {
        return BackupAdapter.ProgressListener { fileStatus ->
            emitFileStatus(
                subscriber,
                fileStatus
            )
        }
    }

    private class BackupPreviewCallback(private val subscriber: A_2<Backup>): BackupAdapter.Callback<Backup> {
        override fun onSuccess(successValue: Backup) {
            emitBackupPreview(successValue)
        }

        override fun onError(error: BackupSDKException) {
            errorMaybeSafely(subscriber, error)
        }

        private fun emitBackupPreview(backupPreview: Backup) {
            successMaybeSafely(subscriber, backupPreview)
        }
    }

    override fun previewBackup(settings: BackupSettings): Single<Backup> {
        return Single.j { subscriber ->

            backupSDK.previewBackup(settings,
                BackupPreviewCallback(subscriber))

        }
    }



    override fun verifyBackup(backup: Backup): Single<Boolean> {
        return Single.j<Boolean> { subscriber ->
            remoteBackupAdapter.verifyBackup(backup.deviceID) { verificationSuccess, error ->
                completeVerifyBackup(subscriber, verificationSuccess, error)
            }
        }

    }

    override fun cancel() {
        // Only the SDK is cancelled; a pending remote check or verification is not.
        backupSDK.cancel()
    }

    override fun restoreBackup(
        backup: Backup,
        settings: RestoreSettings
    ): Observable<BackupService2.BackupEvent> {
        // Unlike startBackup, restore runs without the remote backup check.
        return Observable.E { subscriber ->

            backupSDK.restore(
                backup,
                settings,
                createFileStatusCallback(subscriber), createProcessCallback(subscriber)
            )

        }
    }

    private class ProcessReportCallback(private val subscriber: t_2<BackupService2.BackupEvent>):
        BackupAdapter.Callback<MediaStatistics> {
        override fun onError(error: BackupSDKException) {
            // An SDK error ends the whole event stream, file status updates included.
            errorSingleSafely(subscriber, error)
        }

        override fun onSuccess(processReport: MediaStatistics) {
            emitProcessReport(processReport)
        }

        private fun emitProcessReport(processReport: MediaStatistics) {
            successSafely(
                subscriber, BackupService2.BackupEvent.ProcessReportEvent(
                    processReport
                )
            )
            // The process report is the last event, and the stream is completed right after it.
            completeSingleSafely(subscriber)
        }

    }
}


private fun emitFileStatus(
    subscriber: t_2<BackupService2.BackupEvent>,
    fileStatus: Progress?
) {
    // A null progress value throws here, inside the SDK's listener call, rather than reaching the
    // subscriber as an error.
    successSafely(
        subscriber,
        BackupService2.BackupEvent.FileStatusEvent(
            fileStatus!!
        )
    )
}

private fun completeVerifyBackup(
    subscriber: A_2<Boolean>,
    verificationSuccess: Boolean?,
    e: Exception?
) {
    // Both null and false count as failure, and failure must come with an exception or the !!
    // below throws.
    if (verificationSuccess == true) {
        successMaybeSafely(subscriber, verificationSuccess)
    } else {
        errorMaybeSafely(subscriber, e!!)
    }
}

private fun completeBackupCheck(
    subscriber: A_2<Any>,
    success: Boolean,
    e: Exception?
) {
    if (success) {
        // The emitted value carries no meaning; only success matters to the caller.
        successMaybeSafely(subscriber, Any())
    } else {
        // A failed check with a null exception throws here instead of reaching the subscriber.
        errorMaybeSafely(subscriber, e!!)
    }
}
