/*
 * Adapts the callback-based backup SDK and the remote backup adapter to the BackupService2
 * streams. Each public method wraps one call in Single.create or Observable.create, so the call
 * runs at subscription and its callbacks drive the emitter. Backup and restore share one pair of
 * callbacks: progress updates become FileStatusEvent items, and the process report becomes a final
 * ProcessReportEvent that completes the stream. The top-level helpers turn a success flag plus an
 * exception into success or error.
 */
package backup2

import app.util.completeSingleSafely
import app.util.errorMaybeSafely
import app.util.errorSingleSafely
import app.util.successMaybeSafely
import app.util.successSafely
import com.syvera.general.RemoteBackupAdapter
import de.belnonex.backupsdk.Backup.Exceptions.BackupSDKException
import de.belnonex.backupsdk.Backup.Models.Backup
import de.belnonex.backupsdk.Backup.Models.BackupSettings
import de.belnonex.backupsdk.Backup.Models.RestoreSettings
import de.belnonex.backupsdk.HDAdapter.BackupAdapter
import app.report.MediaStatistics
import app.report.Progress
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Single

class BackupServiceImpl(private val backupSDK: BackupAdapter, private val remoteBackupAdapter: RemoteBackupAdapter): BackupService2 {


    /**
     * Turns the SDK's array result into a List for the Single. A new instance is made for every
     * subscription.
     */
    private class AvailableBackupsCallback(private val subscriber: SingleEmitter<List<Backup>>): BackupAdapter.Callback<Array<out Backup>> {
        override fun onError(error: BackupSDKException) {
            subscriber.errorMaybeSafely(error)
        }

        override fun onSuccess(availableBackups: Array<out Backup>) {
            onBackupsLoaded(availableBackups)
        }

        private fun onBackupsLoaded(availableBackups: Array<out Backup>) {
            val valuesMap = availableBackups.toList()
            subscriber.successMaybeSafely(valuesMap)
        }
    }

    /**
     * A new listBackups call is made for every subscription, since Single.create runs its block
     * once per subscriber.
     */
    override fun getAvailableBackups(): Single<List<Backup>> {
        return Single.create<List<Backup>> { subscriber ->

            backupSDK.listBackups(AvailableBackupsCallback(subscriber))

        }
    }

    // The backup only starts once the remote check has succeeded
    override fun startBackup(settings: BackupSettings): Observable<BackupService2.BackupEvent> {

        return createBackupCheckSingle()
            .flatMapObservable {
                // The backup starts only when this inner Observable is subscribed, which
                // flatMapObservable does after the check emits. Both callbacks write to the same
                // emitter.
                Observable.create<BackupService2.BackupEvent> { subscriber ->
                    backupSDK.startPreparedBackup(
                        settings,
                        createFileStatusCallback(subscriber),
                        createProcessCallback(subscriber)
                    )
                }
            }

    }

    /**
     * Emits a placeholder Any() once createRootBackupDir reports success. The value carries
     * nothing, and startBackup ignores it because it only needs the signal.
     */
    private fun createBackupCheckSingle(): Single<Any> {
        val single: Single<Any> = Single.create { subscriber: SingleEmitter<Any> ->
            remoteBackupAdapter.createRootBackupDir { success, e ->
                completeBackupCheck(subscriber, success, e)
            }
        }
        return single
    }

    private fun createProcessCallback(subscriber: ObservableEmitter<BackupService2.BackupEvent>): ProcessReportCallback {
        return ProcessReportCallback(subscriber)
    }

    /**
     * Each progress update from the SDK becomes one FileStatusEvent on the given emitter.
     */
    private fun createFileStatusCallback(subscriber: ObservableEmitter<BackupService2.BackupEvent>): BackupAdapter.ProgressListener {
        return BackupAdapter.ProgressListener { fileStatus ->
            emitFileStatus(
                subscriber,
                fileStatus
            )
        }
    }

    private class BackupPreviewCallback(private val subscriber: SingleEmitter<Backup>): BackupAdapter.Callback<Backup> {
        override fun onSuccess(successValue: Backup) {
            emitBackupPreview(successValue)
        }

        override fun onError(error: BackupSDKException) {
            subscriber.errorMaybeSafely(error)
        }

        private fun emitBackupPreview(backupPreview: Backup) {
            subscriber.successMaybeSafely(backupPreview)
        }
    }

    override fun previewBackup(settings: BackupSettings): Single<Backup> {
        return Single.create { subscriber ->

            backupSDK.previewBackup(settings,
                BackupPreviewCallback(subscriber))

        }
    }



    /**
     * Succeeds with true only when removeBackup on the remote adapter reports true for the
     * backup's deviceID. Any other result, including null, ends in the error path.
     */
    override fun verifyBackup(backup: Backup): Single<Boolean> {
        return Single.create<Boolean> { subscriber ->
            remoteBackupAdapter.removeBackup(backup.deviceID) { verificationSuccess, error ->
                completeVerifyBackup(subscriber, verificationSuccess, error)
            }
        }

    }

    override fun cancel() {
        backupSDK.cancel()
    }

    override fun restoreBackup(
        backup: Backup,
        settings: RestoreSettings
    ): Observable<BackupService2.BackupEvent> {
        // Uses the same callbacks as startBackup, but skips the remote root-directory check before
        // the SDK call.
        return Observable.create { subscriber ->

            backupSDK.restore(
                backup,
                settings,
                createFileStatusCallback(subscriber), createProcessCallback(subscriber)
            )

        }
    }

    /**
     * Ends the event stream: an error fails it, and a report is emitted as the last event just
     * before completion.
     */
    private class ProcessReportCallback(private val subscriber: ObservableEmitter<BackupService2.BackupEvent>):
        BackupAdapter.Callback<MediaStatistics> {
        override fun onError(error: BackupSDKException) {
            subscriber.errorSingleSafely(error)
        }

        override fun onSuccess(processReport: MediaStatistics) {
            emitProcessReport(processReport)
        }

        private fun emitProcessReport(processReport: MediaStatistics) {
            subscriber.successSafely(
                BackupService2.BackupEvent.ProcessReportEvent(
                    processReport
                )
            )
            subscriber.completeSingleSafely()
        }

    }
}


/**
 * fileStatus must be non-null. A null progress value throws NullPointerException here, inside the
 * SDK's listener.
 */
private fun emitFileStatus(
    subscriber: ObservableEmitter<BackupService2.BackupEvent>,
    fileStatus: Progress?
) {
    subscriber.successSafely(
        BackupService2.BackupEvent.FileStatusEvent(
            fileStatus!!
        )
    )
}

/**
 * Example: (true, null) emits true, and (false, ex) or (null, ex) emits ex. A flag that is not
 * true, paired with a null exception, throws NullPointerException instead of emitting.
 */
private fun completeVerifyBackup(
    subscriber: SingleEmitter<Boolean>,
    verificationSuccess: Boolean?,
    e: Exception?
) {
    if (verificationSuccess == true) {
        subscriber.successMaybeSafely(verificationSuccess)
    } else {
        subscriber.errorMaybeSafely(e!!)
    }
}

/**
 * Follows the same rule as completeVerifyBackup but with a non-null flag: success emits Any(), and
 * failure needs a non-null exception.
 */
private fun completeBackupCheck(
    subscriber: SingleEmitter<Any>,
    success: Boolean,
    e: Exception?
) {
    if (success) {
        subscriber.successMaybeSafely(Any())
    } else {
        subscriber.errorMaybeSafely(e!!)
    }
}
