/*
 * Drives the state of the no-backup-settings placeholder screen as a stream. A BehaviorSubject
 * seeded with the initial state replays the latest value to each subscriber of stateObservable.
 * onStart opens two subscriptions on the io scheduler: one emits Loading and then the result of
 * the backup lookup, and the other emits ProcessingStarted whenever the backup SDK reports a
 * restore in progress. onStop clears both, and because clear leaves the container reusable, a
 * later onStart starts fresh subscriptions.
 */
package com.belnonex.evmelix.views.backup.placeholder.fragments.no_backup_settings_placeholder;

import com.syvera.backup_details.BackupInformation;
import com.syvera.general.backup_sdk_model.BackupSdkModel;
import com.syvera.general.backup_sdk_model.BackupSdkModelExtensionsKt;
import com.belnonex.evmelix.views.backup.placeholder.fragments.no_backup_settings_placeholder.NoBackupSettingsPlaceholderScreen.Model;
import com.belnonex.evmelix.views.backup.placeholder.fragments.no_backup_settings_placeholder.NoBackupSettingsPlaceholderScreen.Model.State;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Collections;

public class NoBackupSettingsPlaceholderModelImpl implements Model {

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final BehaviorSubject<State> state;
    private final BackupSdkModel backupSdkModel;

    public NoBackupSettingsPlaceholderModelImpl(State initialState,
                                                BackupSdkModel backupSdkModel) {
        this.state = BehaviorSubject.createDefault(initialState);
        this.backupSdkModel = backupSdkModel;
    }

    @Override
    public Observable<State> stateObservable() {
        return state;
    }

    @Override
    public void onStart() {
        // Subscribers see Loading before the lookup result because startWith prepends it to the
        // single's one emission.
        compositeDisposable.add(getAvailableBackups()
                .toObservable()
                .startWith(State.Loading.INSTANCE)
                .subscribeOn(Schedulers.io())
                .subscribe(state::onNext));

        // Only Processing restore states pass the filter, and each one maps to the same
        // ProcessingStarted singleton, so repeated Processing reports emit it repeatedly.
        compositeDisposable.add(backupSdkModel.getStateFlowable()
                .filter(innerState -> innerState instanceof BackupSdkModel.State.RestoreBackup.Processing)
                .map(restoreState -> (State) State.ProcessingStarted.INSTANCE)
                .subscribeOn(Schedulers.io())
                .subscribe(state::onNext));
    }

    @Override
    public void onStop() {
        compositeDisposable.clear();
    }

    /**
     * A failed lookup becomes an empty list, so an error shows up as NoAvailableBackups and never
     * reaches the subscriber. Exactly one backup yields HasAvailableBackups carrying its
     * BackupInformation; two or more yield HasAvailableBackups without details.
     */
    private Single<State> getAvailableBackups() {
        return BackupSdkModelExtensionsKt.getAvailableBackups(backupSdkModel)
                .onErrorReturn(throwable -> Collections.emptyList())
                .map(availableBackups -> {
                    if (availableBackups.size() == 0) {
                        return State.NoAvailableBackups.INSTANCE;
                    }

                    if (availableBackups.size() == 1) {
                        BackupInformation backupInformation = new BackupInformation(availableBackups.get(0));
                        return new State.HasAvailableBackups(backupInformation);
                    }

                    return new State.HasAvailableBackups();
                });
    }
}
