/*
 * Sets up the backup SDK model once the device is online and a backup directory path is known, and
 * tears it down on release. init() subscribes to network state, waits for an online emission and
 * then fetches the backup path. On the main thread, the callback builds the adapters and
 * initializes the model and the device UID provider. The isInitialized flag and the stored
 * subscription are shared by init(), release() and the callback, so at most one subscription is
 * pending and teardown runs only after a completed setup.
 */
package com.belnonex.evmelix.backup

import android.util.Log
import com.syvera.general.backup_sdk.BackupSDKImpl
import com.syvera.general.backup_sdk_model.BackupSdkModel
import com.syvera.general.device_uid_provider.DeviceUidProviderImpl
import com.belnonex.evmelix.core.backup.BackupPathProvider
import com.belnonex.evmelix.core.receiver.NetworkStateChangeObserver
import app.backup15.BackupContext
import app.backup15.BackupSession
import de.belnonex.backupsdk.HDAdapter.BackupAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class BackupSdkModelInitializerImpl @Inject constructor(
    private val backupSdkModel: BackupSdkModel,
    private val backupPathProvider: BackupPathProvider,
    private val deviceBackupAdapter: BackupContext,
    private val remoteBackupAdapterFactory: EvmeLixRemoteBackupAdapterFactory,
    private val deviceUidProviderImpl: DeviceUidProviderImpl,
    private val networkStateChangeObserver: NetworkStateChangeObserver,
    private val logAdapter: BackupSession,
) : BackupSdkModelInitializer {

    private var isInitialized = false
    private var networkStateSubscription: Disposable? = null

    private val Disposable?.isNullOrDisposed: Boolean
        get() = (this == null || isDisposed)

    private val Disposable?.isNotDisposed: Boolean
        get() = (this != null && !isDisposed)

    /**
     * Wait until network is online
     * and then subscribe to backupDirPath and then init backup_sdk library
     * with current backup dir path provided by [backupPathProvider]
     */
    override fun init() {
        // Skips when setup is done or a subscription is still waiting, so repeated init() calls
        // never stack subscriptions. A stream ended by an error counts as disposed, so a later
        // init() can try again.
        if (!isInitialized && networkStateSubscription.isNullOrDisposed) {
            networkStateSubscription =
                networkStateChangeObserver.stateObservable()
                    .filter { it.isOnline }
                    .flatMapSingle { backupPathProvider.backupDirPath }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onBackupPathProvided, this::onError)
        }
    }

    override fun release() {
        unsubscribeFromNetworkStateChange()

        // Teardown runs only after a completed setup; any pending subscription has already been
        // disposed above.
        if (isInitialized) {
            deviceUidProviderImpl.release()
            backupSdkModel.cancel()
            backupSdkModel.release()
            isInitialized = false
        }
    }

    private fun onBackupPathProvided(path: String) {
        // The subscription is dropped first, so only the first path emitted after going online is
        // used.
        unsubscribeFromNetworkStateChange()

        val remoteBackupAdapter = remoteBackupAdapterFactory.create(path)
        val sdk = BackupAdapter(
            deviceBackupAdapter,
            remoteBackupAdapter,
            logAdapter
        )
        // Errors reported by the remote adapter are forwarded to the model's own error handler.
        remoteBackupAdapter.setOnErrorOccursAction(backupSdkModel::onError)
        backupSdkModel.init(
            BackupSDKImpl(
                sdk,
                remoteBackupAdapter,
            )
        )
        // The backup service name is used as the device UID.
        val uid = sdk.backupService.name
        deviceUidProviderImpl.init(uid)
        isInitialized = true
    }

    private fun onError(throwable: Throwable) {
        Log.w(this::class.java.simpleName, throwable.toString())
    }

    private fun unsubscribeFromNetworkStateChange() {
        if (networkStateSubscription.isNotDisposed) {
            networkStateSubscription?.dispose()
        }
    }
}
