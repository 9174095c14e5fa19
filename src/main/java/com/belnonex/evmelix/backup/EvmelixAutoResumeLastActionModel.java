/*
 * Listens to the backup SDK's error stream. When an error is tied to a lost connection, it waits
 * for Wi-Fi and then asks the SDK to repeat its last action. Each network error replaces any
 * pending wait, so at most one retry is queued, and a non-network error drops the pending wait.
 * onStop() and cancel() both clear the error subscription and any pending retry.
 */
package com.belnonex.evmelix.backup;

import android.content.Context;

import com.syvera.general.AutoResumeLastActionModel;
import com.syvera.general.backup_sdk_model.BackupSdkModel;
import com.belnonex.evmelix.backup.general.exceptions.NoInternetAvailableBackupException;
import com.belnonex.evmelix.core.receiver.NetworkStateChangeObserver;
import app.network2.NetworkStateBundle;
import com.belnonex.evmelix.domain.network.exception.NoInternetConnectionException;

import de.belnonex.backupsdk.Backup.Exceptions.BackupSDKException;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class EvmelixAutoResumeLastActionModel implements AutoResumeLastActionModel {
    /**
     * Holds the error-stream subscription that onStart adds. Only clearSubscriptions empties it.
     */
    private final CompositeDisposable CompositeDisposable = new CompositeDisposable();
    private final CompositeDisposable networkStateSubscription = new CompositeDisposable();
    private final NetworkStateChangeObserver networkStateChangeObserver;
    private final BackupSdkModel backupSdkModel;

    @Inject
    EvmelixAutoResumeLastActionModel(Context context, BackupSdkModel backupSdkModel) {
        networkStateChangeObserver = new NetworkStateChangeObserver(context);
        this.backupSdkModel = backupSdkModel;
    }

    @Override
    public void onStart() {
        CompositeDisposable.add(backupSdkModel.getErrorFlowable().subscribe(e -> {
            if (isRelatedToNetwork(e)) {
                repeatOnInternetReappeared();
            } else {
                networkStateSubscription.clear();
            }

        }));
    }

    /**
     * Treats two cases as network errors: the no-internet backup exception, and an SDK exception
     * whose direct cause is NoInternetConnectionException. Deeper causes are not examined.
     */
    private boolean isRelatedToNetwork(Throwable e) {
        if (e instanceof NoInternetAvailableBackupException) {
            return true;
        }

        if (e instanceof BackupSDKException) {
            return e.getCause() instanceof NoInternetConnectionException;
        }

        return false;
    }

    /**
     * Synchronized so that clearing and re-adding the wait happen as one step. firstElement()
     * fires the retry once, on the first state reporting Wi-Fi, and the subscription then
     * completes.
     */
    private synchronized void repeatOnInternetReappeared() {
        networkStateSubscription.clear();
        networkStateSubscription.add(networkStateChangeObserver.stateObservable().filter(NetworkStateBundle::isWifiAvailable).firstElement()
                .subscribe(o -> backupSdkModel.repeatLastAction(), Throwable::printStackTrace));
    }

    @Override
    public void onStop() {
        clearSubscriptions();
    }

    @Override
    public void cancel() {
        clearSubscriptions();
    }

    private void clearSubscriptions() {
        CompositeDisposable.clear();
        networkStateSubscription.clear();
    }
}
