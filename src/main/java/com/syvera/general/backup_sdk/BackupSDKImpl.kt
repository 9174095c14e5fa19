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
import de.belnonex.backupsdk.HDAdapter.BackupSDK
import de.belnonex.backupsdk.HDAdapter.Models.ProcessReport

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single

/**
 * Adapts the callback-based BackupSDK to RxJava; each stream starts the SDK call only on
 * subscription, and results go through the checked emitter helpers.
 */
class BackupSDKImpl(private val backupSDK: BackupSDK, private val remoteBackupAdapter: RemoteBackupAdapter) : com.syvera.general.backup_sdk.BackupSDK {

    override fun startPreview(settings: BackupSettings): Single<Backup> = Single.create { emitter ->
        backupSDK.startPreview(settings, object : BackupSDK.Completion<Backup> {
            override fun success(backupPreview: Backup) {
                emitter.checkedOnSuccess(backupPreview)
            }

            override fun fail(error: BackupSDKException) {
                emitter.checkedOnError(error)
            }
        })
    }

    /**
     * The backup is started only after the root backup directory has been created; if that fails,
     * the error ends the stream and the SDK backup is never started.
     */
    override fun startBackup(backup: Backup): Observable<BackupOperationBundle> =
        createRootBackupDirectory()
            .flatMapObservable {
                Observable.create { emitter: ObservableEmitter<BackupOperationBundle> ->
                    backupSDK.startBackup(backup, createOperationProgress(emitter), createOperationCompletion(emitter))
                }
            }

    override fun startBackup(settings: BackupSettings): Observable<BackupOperationBundle> =
        createRootBackupDirectory()
            .flatMapObservable {
                Observable.create { emitter: ObservableEmitter<BackupOperationBundle> ->
                    backupSDK.startBackup(settings, createOperationProgress(emitter), createOperationCompletion(emitter))
                }
            }

    override fun getAvailableBackups(): Single<List<Backup>> = Single.create { emitter ->
        backupSDK.getAvailableBackups(object : BackupSDK.Completion<Array<Backup>> {
            override fun success(availableBackups: Array<Backup>) {
                // The SDK array is converted to a List; an empty array gives an empty list, not an
                // error.
                emitter.checkedOnSuccess(availableBackups.toList())
            }

            override fun fail(error: BackupSDKException) {
                emitter.checkedOnError(error)
            }
        })
    }

    /**
     * Unlike backups, restore does not create the root directory first.
     */
    override fun startRestore(backup: Backup, settings: RestoreSettings): Observable<BackupOperationBundle> =
        Observable.create { emitter ->
            backupSDK.startRestore(backup, settings, createOperationProgress(emitter), createOperationCompletion(emitter))
        }

    override fun deleteBackup(backup: Backup): Single<Boolean> = Single.create { emitter ->
        remoteBackupAdapter.removeBackup(backup.deviceID) { success, error ->
            if (success == true) emitter.checkedOnSuccess(success) else emitter.checkedOnError(error)
        }
    }

    /**
     * Forwards to the SDK; it does not dispose any stream created here.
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
     * Each SDK progress status becomes one Progress item, so a stream may emit any number of them
     * before the Result.
     */
    private fun createOperationProgress(subscriber: ObservableEmitter<in BackupOperationBundle>) =
        BackupSDK.Progress { status ->
            subscriber.checkedOnNext(BackupOperationBundle.Progress(status))
        }

    private fun createOperationCompletion(subscriber: ObservableEmitter<in BackupOperationBundle>) =
        object : BackupSDK.Completion<ProcessReport> {
            // Result is emitted before completion so subscribers always see the ProcessReport as
            // the last item of a successful operation.
            override fun success(processReport: ProcessReport) {
                subscriber.checkedOnNext(BackupOperationBundle.Result(processReport))
                subscriber.checkedOnComplete()
            }

            override fun fail(error: BackupSDKException) {
                subscriber.checkedOnError(error)
            }
        }
}
