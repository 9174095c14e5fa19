/*
 * Waits for the network to come online, loads a backup directory path, and then wires the backup
 * SDK to a remote storage adapter for that path. init subscribes on the io scheduler, and the
 * first online emission that yields a path reaches startBackup. startBackup disposes the
 * subscription, so later emissions start nothing, and records the backup service name in the UID
 * store. release undoes this. The started flag and the subscription are shared state; release and
 * startBackup are synchronized, but init is not.
 */
package app.backup2

import app.backup15.BackupSession
import app.backup7.BackupController
import backup2.BackupServiceImpl
import app.log.Log2
import app.network2.ConnectionHolder
import cast.provider.DeviceUidStore
import com.belnonex.evmelix.backup.EvmeLixRemoteBackupAdapterFactory
import de.belnonex.backupsdk.HDAdapter.BackupAdapter
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Starts the backup once the device is online and a backup path is available, and stops it on release.
 */
class DeviceBackupManager(
    private val backupSdkModel: BackupController,
    private val backupPathProvider: ResultSupplier,
    private val deviceBackupAdapter: BackupEnvironment,
    private val remoteBackupAdapterFactory: EvmeLixRemoteBackupAdapterFactory,
    private val deviceUidProviderImpl: DeviceUidStore,
    private val networkStateChangeObserver: ConnectionHolder,
    private val logAdapter: BackupSession
) : Lifecycle {

    private var started = false
    private var subscription: Disposable? = null

    override fun init() {
        // Repeated init calls do nothing while a backup is started or a subscription is still
        // live, so subscribers never stack up. A failure while loading the path ends the stream
        // and is only logged.
        if (!started && isInactive(subscription)) { // "if active do nothing"
            subscription = networkStateChangeObserver
                .observeNetworkState()
                .filter {  networkInfo -> networkInfo.isOnline }
                .flatMapSingle ({  backupPathProvider.load() as io.reactivex.rxjava3.core.Single<String> })
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe({ dirPath -> this.startBackup(dirPath) }) { throwable -> logError(throwable) }
        }
    }

    @Synchronized
    override fun release() {
        cancelSubscription()
        if (started) {
            deviceUidProviderImpl.clear()
            // A successful SDK release is ignored, and a failure is logged with its exception;
            // release does not wait for either outcome.
            backupSdkModel.release().subscribe({ -> this.doNothing() }
            ) { t -> Log2.errorWithException(javaClass.name, t) }
            // Resetting this flag lets a later init start the whole sequence again.
            started = false
        }
    }

    @Synchronized
    private fun startBackup(backupPath: String) {
        // An emission that arrives after release has disposed the subscription must not start a
        // backup.
        if (subscription?.isDisposed == true) {
            return
        }
        // Disposing here makes each init start the backup at most once, even if the network goes
        // offline and online again.
        cancelSubscription()

        val remoteStorage = remoteBackupAdapterFactory.create(backupPath)

        val backupAdapter = BackupAdapter(
            deviceBackupAdapter,
            remoteStorage,
            logAdapter
        )
        // Storage errors are passed on to the SDK model, so it is told about failures that happen
        // after setup.
        remoteStorage.setOnErrorOccursAction { exception -> backupSdkModel.onError(exception) }

        backupSdkModel.setCallback(BackupServiceImpl(backupAdapter, remoteStorage))

        val pid = backupAdapter.backupService.getName()
        // The service name is used as the device UID; release clears it again.
        deviceUidProviderImpl.set(pid)

        started = true
    }

    private fun cancelSubscription() {
        if (isActive(subscription)) {
            subscription?.dispose()
        }
    }

    private fun isActive(c: Disposable?): Boolean {
        return c != null && !c.isDisposed
    }

    private fun isInactive(c: Disposable?): Boolean {
        return c == null || c.isDisposed
    }

    private fun logError(throwable: Throwable) {
        Log2.error(DeviceBackupManager::class.java.simpleName, throwable.toString())
    }

    private fun doNothing() {}
}
