/*
 * Implements the model by keeping the current State in a BehaviorSubject. Each setter reads the
 * latest snapshot and emits a copy with one field replaced, and new observers get the latest
 * snapshot at once. Errors from the SDK streams, the validator and the restore call go to a
 * PublishSubject. onStart subscribes to SDK state and errors, and onStop clears those
 * subscriptions. restoreBackup checks the selection against the validator before asking the SDK to
 * start.
 */
package com.syvera.backup_details;

import com.syvera.general.backup_sdk_model.BackupSdkModel;
import com.syvera.general.validators.restore_validator.RestoreBackupValidator;
import com.syvera.utils.BackupCalculator;

import de.belnonex.backupsdk.Backup.Models.RestoreSettings;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * Manage Backup Model sharing backup state data interaction between screen
 */
public class BackupDetailsModelImpl implements BackupDetailsModel {

    private final RestoreBackupValidator restoreBackupValidator;
    private final BackupSdkModel backupSdkModel;
    private final BackupCalculator backupCalculator;
    /**
     * createDefault gives the subject a value from construction, which the getValue calls in the
     * setters rely on.
     */
    private final BehaviorSubject<State> state;
    /**
     * As a PublishSubject, it drops errors emitted while nobody is subscribed rather than
     * replaying them later.
     */
    private final PublishSubject<Throwable> errorObserver;

    /**
     * clear() disposes the held subscriptions but keeps the container usable, so onStart can add
     * new ones after onStop.
     */
    private final CompositeDisposable CompositeDisposable = new CompositeDisposable();

    public BackupDetailsModelImpl(RestoreBackupValidator restoreBackupValidator, BackupSdkModel backupSdkModel, BackupCalculator backupCalculator, State initialState) {
        this.state = BehaviorSubject.createDefault(initialState);
        this.errorObserver = PublishSubject.create();
        this.restoreBackupValidator = restoreBackupValidator;
        this.backupSdkModel = backupSdkModel;
        this.backupCalculator = backupCalculator;
    }

    @Override
    public Observable<State> stateObservable() {
        return this.state;
    }

    /**
     * Returns observable for error state
     */
    public Observable<Throwable> errorStateObservable() {
        return errorObserver;
    }

    @Override
    public void onStart() {
        // The first chain waits for the SDK's first Processing restore state, then reads one
        // snapshot and re-emits it with restoring set to true. The second take(1) matters: without
        // it, flatMap onto the BehaviorSubject would react to every later emission, including its
        // own output, and loop. The second chain forwards both SDK errors and failures of the
        // error stream itself to the error subject.
        this.CompositeDisposable.addAll(
            this.backupSdkModel.getStateFlowable()
                .filter(s -> s instanceof BackupSdkModel.State.RestoreBackup.Processing)
                .take(1)
                .toObservable()
                .flatMap(s -> this.state)
                .take(1)
                .map(s -> new BackupDetailsModel.State(true, s.backupInformation, s.includeContacts, s.includeCalendar, s.includeVideos, s.includePhotos, s.includeAudios, s.overrideFiles, s.suppressWifiCheck))
                .subscribe(this.state::onNext, this.errorObserver::onNext),
        this.backupSdkModel.getErrorFlowable()
                    .subscribe(this.errorObserver::onNext, this.errorObserver::onNext));
    }

    @Override
    public void onStop() {
        // After this call, a Processing state that arrives later no longer sets restoring until
        // onStart runs again.
        this.CompositeDisposable.clear();
    }

    @Override
    public void loadBackupInfo(BackupInformation backupInformation) {
        // Preselects a category only when the backup holds at least one item of it. For example, 3
        // photos and no video metadata give includePhotos true and includeVideos false. The
        // restoring, overrideFiles and suppressWifiCheck values carry over from the current
        // snapshot.
        State state = this.state.getValue();
        this.state.onNext(new State(state.restoring, backupInformation, backupInformation.hasContacts(), backupInformation.hasCalendar(), backupInformation.hasVideos(), backupInformation.hasPhotos(), backupInformation.hasAudios(), state.overrideFiles, state.suppressWifiCheck));
    }

    @Override
    public void backupPhotosChanged(boolean isChecked) {
        // Each setter reads the latest snapshot, copies every field and replaces one. Photos sit
        // in the sixth constructor slot because of the State parameter order.
        State state = this.state.getValue();
        this.state.onNext(new State(state.restoring, state.backupInformation, state.includeContacts, state.includeCalendar, state.includeVideos, isChecked, state.includeAudios, state.overrideFiles, state.suppressWifiCheck));
    }

    @Override
    public void backupVideosChanged(boolean isChecked) {
        State state = this.state.getValue();
        this.state.onNext(new State(state.restoring, state.backupInformation, state.includeContacts, state.includeCalendar, isChecked, state.includePhotos, state.includeAudios, state.overrideFiles, state.suppressWifiCheck));
    }

    @Override
    public void backupAudiosChanged(boolean isChecked) {
        State state = this.state.getValue();
        this.state.onNext(new State(state.restoring, state.backupInformation, state.includeContacts, state.includeCalendar, state.includeVideos, state.includePhotos, isChecked, state.overrideFiles, state.suppressWifiCheck));
    }

    @Override
    public void backupContactsChanged(boolean isChecked) {
        State state = this.state.getValue();
        this.state.onNext(new State(state.restoring, state.backupInformation, isChecked, state.includeCalendar, state.includeVideos, state.includePhotos, state.includeAudios, state.overrideFiles, state.suppressWifiCheck));
    }

    @Override
    public void backupCalendarChanged(boolean isChecked) {
        State state = this.state.getValue();
        this.state.onNext(new State(state.restoring, state.backupInformation, state.includeContacts, isChecked, state.includeVideos, state.includePhotos, state.includeAudios, state.overrideFiles, state.suppressWifiCheck));
    }

    @Override
    public void overrideFilesChanged(boolean isChecked) {
        State state = this.state.getValue();
        this.state.onNext(new State(state.restoring, state.backupInformation, state.includeContacts, state.includeCalendar, state.includeVideos, state.includePhotos, state.includeAudios, isChecked, state.suppressWifiCheck));
    }

    @Override
    public void suppressWifiCheckChanged(boolean isChecked) {
        State state = this.state.getValue();
        this.state.onNext(new State(state.restoring, state.backupInformation, state.includeContacts, state.includeCalendar, state.includeVideos, state.includePhotos, state.includeAudios, state.overrideFiles, isChecked));
    }

    @Override
    public void restoreBackup() {
        // take(1) snapshots the state at call time, so toggles made while validation runs do not
        // affect this attempt. The validator works on the io scheduler and its result is observed
        // on the main thread. Only an emission from it reaches startRestore; an error goes to the
        // error subject instead. This subscription is not added to the composite, so onStop does
        // not cancel it.
        state.take(1).flatMap(s -> {
            // Arguments follow the same contacts, calendar, videos, photos, audios order as State.
            // These settings feed the size calculation, and an equal set is built again for
            // startRestore.
            RestoreSettings restoreSettings = new RestoreSettings(s.includeContacts, s.includeCalendar, s.includeVideos, s.includePhotos, s.includeAudios);
            return this.restoreBackupValidator.backupCanBeRestored(s.suppressWifiCheck, backupCalculator.getTotalSizeToRestore(s.backupInformation.backup, restoreSettings))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(valid -> s);
        }).subscribe(s -> backupSdkModel.startRestore(s.backupInformation.backup, new RestoreSettings(s.includeContacts, s.includeCalendar, s.includeVideos, s.includePhotos, s.includeAudios)), this.errorObserver::onNext);
    }
}
