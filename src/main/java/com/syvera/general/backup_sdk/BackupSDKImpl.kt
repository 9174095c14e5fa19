/*
 * Wraps a callback-driven backup adapter and a remote backup adapter as RxJava Singles and
 * Observables. Preview, listing and deletion yield one value or an error. Backup and restore
 * stream progress bundles, then one result bundle, then completion. Both backup variants first run
 * the remote root-directory creation and start the SDK call only after that Single succeeds, so a
 * failure there ends the stream before any SDK backup starts. Completion statistics are converted
 * section by section into a report model.
 */
package com.syvera.general.backup_sdk

import com.syvera.general.RemoteBackupAdapter
import com.syvera.general.backup_sdk.BackupSDK.OperationBundle as BackupOperationBundle
import com.syvera.utils.checkedOnComplete
import com.syvera.utils.checkedOnError
import com.syvera.utils.checkedOnNext
import com.syvera.utils.checkedOnSuccess

import de.belnonex.backupsdk.Backup.Exceptions.BackupSDKException
import de.belnonex.backupsdk.Backup.Models.Backup
import de.belnonex.backupsdk.Backup.Models.BackupSettings
import de.belnonex.backupsdk.Backup.Models.RestoreSettings
import de.belnonex.backupsdk.HDAdapter.BackupAdapter
import de.belnonex.backupsdk.HDAdapter.Models.FileStatus
import de.belnonex.backupsdk.HDAdapter.Models.ProcessReport
import de.belnonex.backupsdk.HDAdapter.Models.ReportSection
import app.report.ItemStatistics
import app.report.MediaStatistics

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single

/**
 * Adapts the callback-based SDK (BackupAdapter, the SDK's class in the build) to RxJava; each
 * stream starts the SDK call only on subscription, and results go through the checked emitter
 * helpers.
 */
class BackupSDKImpl(private val backupSDK: BackupAdapter, private val remoteBackupAdapter: RemoteBackupAdapter) : com.syvera.general.backup_sdk.BackupSDK {

    /**
     * The SDK call is made once per subscription, and the callback's single value or error ends
     * the Single.
     */
    override fun startPreview(settings: BackupSettings): Single<Backup> = Single.create { emitter ->
        backupSDK.previewBackup(settings, object : BackupAdapter.Callback<Backup> {
            override fun onSuccess(backupPreview: Backup) {
                emitter.checkedOnSuccess(backupPreview)
            }

            override fun onError(error: BackupSDKException) {
                emitter.checkedOnError(error)
            }
        })
    }

    /**
     * The Any value from the directory step carries nothing and is ignored. The SDK backup starts
     * only after that step succeeds.
     */
    override fun startBackup(backup: Backup): Observable<BackupOperationBundle> =
        createRootBackupDirectory()
            .flatMapObservable {
                Observable.create { emitter: ObservableEmitter<BackupOperationBundle> ->
                    backupSDK.startBackup(backup, createOperationProgress(emitter), createOperationCompletion(emitter))
                }
            }

    /**
     * Same chain as the overload above, but hands the settings to startPreparedBackup instead of a
     * Backup object.
     */
    override fun startBackup(settings: BackupSettings): Observable<BackupOperationBundle> =
        createRootBackupDirectory()
            .flatMapObservable {
                Observable.create { emitter: ObservableEmitter<BackupOperationBundle> ->
                    backupSDK.startPreparedBackup(settings, createOperationProgress(emitter), createOperationCompletion(emitter))
                }
            }

    /**
     * Converts the SDK's array to a List. An empty array yields an empty list, not an error.
     */
    override fun getAvailableBackups(): Single<List<Backup>> = Single.create { emitter ->
        backupSDK.listBackups(object : BackupAdapter.Callback<Array<Backup>> {
            override fun onSuccess(availableBackups: Array<Backup>) {
                emitter.checkedOnSuccess(availableBackups.toList())
            }

            override fun onError(error: BackupSDKException) {
                emitter.checkedOnError(error)
            }
        })
    }

    /**
     * Unlike the backup methods, restore does not create the root directory first; the SDK call
     * starts directly on subscription.
     */
    override fun startRestore(backup: Backup, settings: RestoreSettings): Observable<BackupOperationBundle> =
        Observable.create { emitter ->
            backupSDK.restore(backup, settings, createOperationProgress(emitter), createOperationCompletion(emitter))
        }

    /**
     * Deletion goes through the remote adapter by device ID, not the SDK. Any result other than
     * true, including null, is emitted as an error.
     */
    override fun deleteBackup(backup: Backup): Single<Boolean> = Single.create { emitter ->
        remoteBackupAdapter.removeBackup(backup.deviceID) { success, error ->
            if (success == true) emitter.checkedOnSuccess(success) else emitter.checkedOnError(error)
        }
    }

    /**
     * Delegates straight to the SDK. No stream registers this as its cancellation, so disposing a
     * subscription does not call it.
     */
    override fun cancel() {
        backupSDK.cancel()
    }

    // Makes sure the remote root backup directory exists before a backup is started.
    private fun createRootBackupDirectory(): Single<Any> = Single.create { emitter ->
            remoteBackupAdapter.createRootBackupDir { success, error ->
                if (success) emitter.checkedOnSuccess(Any()) else emitter.checkedOnError(error!!)
            }
        }

    /**
     * Copies each SDK status into a FileStatus holding the overall and processed values and their
     * byte counterparts, and emits it as a Progress bundle on the same emitter the completion
     * callback later uses.
     */
    private fun createOperationProgress(subscriber: ObservableEmitter<in BackupOperationBundle>) =
        BackupAdapter.ProgressListener { status ->
            subscriber.checkedOnNext(BackupOperationBundle.Progress(FileStatus(status.overall, status.processed, status.overallBytes, status.processedBytes)))
        }

    /**
     * On success this emits one Result bundle and then completes, so subscribers see any progress
     * items followed by exactly one Result. On error the stream ends with no Result.
     */
    private fun createOperationCompletion(subscriber: ObservableEmitter<in BackupOperationBundle>) =
        object : BackupAdapter.Callback<MediaStatistics> {
            override fun onSuccess(statistics: MediaStatistics) {
                subscriber.checkedOnNext(BackupOperationBundle.Result(processReport(statistics)))
                subscriber.checkedOnComplete()
            }

            override fun onError(error: BackupSDKException) {
                subscriber.checkedOnError(error)
            }
        }

    /** The SDK's report (MediaStatistics) as the model reads it (ProcessReport), section by section. */
    private fun processReport(statistics: MediaStatistics) = ProcessReport().apply {
        contacts = section(statistics.contacts)
        calendars = section(statistics.calendars)
        videos = section(statistics.videos)
        audios = section(statistics.audios)
        images = section(statistics.images)
    }

    /**
     * Null statistics give a null section. For example, statistics with no videos entry set the
     * report's videos field to null.
     */
    private fun section(s: ItemStatistics?) =
        s?.let { ReportSection(it.success, it.failed, it.successBytes, it.failedBytes, it.duplicates, it.duplicatesBytes) }
}
