/*
 * Keeps the settings being edited as immutable BackupSettings snapshots inside a BehaviorSubject,
 * so a late subscriber gets the latest snapshot at once. Every setter reads the current snapshot,
 * builds a new BackupSettings that copies all ten constructor arguments but replaces one, and
 * emits it through updateState. saveSettings emits a SettingsSavedState holding the unchanged
 * settings, then hands the backup period to AutomaticBackupToggle. That call schedules or cancels
 * the periodic job.
 */
package com.syvera.automatic_backup;

import com.syvera.backup_settings.BackupPeriod;
import com.syvera.backup_settings.BackupSettings;
import com.syvera.backup_settings.ConnectionType;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

@Deprecated
public class AutomaticBackupModelImpl implements AutomaticBackupModel {

    //region instance variables

    private final PublishSubject<Throwable> error;
    /**
     * Seeded in the constructor, so getValue() in the setters has a snapshot to copy from before
     * any edit is made.
     */
    private final BehaviorSubject<State> state;

    /**
     * Reached only from saveSettings, so period changes made through the setters affect scheduling
     * only after a save.
     */
    private final AutomaticBackupToggle automaticBackupToggle;

    //endregion

    //region constructor

    public AutomaticBackupModelImpl(final State initialState, AutomaticBackupToggle automaticBackupToggle) {
        // createDefault makes initialState the current value and emits it first to each new
        // subscriber.
        state = BehaviorSubject.createDefault(initialState);
        // A PublishSubject replays nothing, so a subscriber sees only errors emitted after it
        // subscribes.
        error = PublishSubject.create();

        this.automaticBackupToggle = automaticBackupToggle;
    }

    //endregion

    //region implements AutomaticBackupModel


    //region accessors

    @Override
    public Observable<State> stateObservable() {
        // Returns the subject itself as an Observable; a subscriber first receives the current
        // State, then every later one.
        return state;
    }

    @Override
    public Observable<Throwable> errorObservable() {
        return error;
    }

    //endregion

    //region method modifiers

    @Override
    public void setBackupName(String name) {
        // Reading the latest snapshot makes edits accumulate: after setBackupName("A") and then
        // setPhotosState(false), the second snapshot still has the name "A".
        BackupSettings backupSettings = state.getValue().backupSettings;

        // The argument order must match the BackupSettings constructor; every setter passes the
        // same ten values in this order and swaps only its own slot.
        updateState(new BackupSettings(
                name,
                backupSettings.getIncludePhotos(),
                backupSettings.getIncludeVideos(),
                backupSettings.getIncludeAudios(),
                backupSettings.getIncludeContacts(),
                backupSettings.getIncludeCalendar(),
                backupSettings.getKeepDeletedFiles(),
                backupSettings.getBackupPeriod(),
                backupSettings.getConnectionType(),
                backupSettings.getLastBackupTime()
        ));
    }

    @Override
    public void setPhotosState(boolean isPhotosIncluded) {
        // Same copy-and-replace pattern as setBackupName, with the photos flag in the second slot.
        BackupSettings backupSettings = state.getValue().backupSettings;

        updateState(
                new BackupSettings(
                        backupSettings.getBackupName(),
                        isPhotosIncluded,
                        backupSettings.getIncludeVideos(),
                        backupSettings.getIncludeAudios(),
                        backupSettings.getIncludeContacts(),
                        backupSettings.getIncludeCalendar(),
                        backupSettings.getKeepDeletedFiles(),
                        backupSettings.getBackupPeriod(),
                        backupSettings.getConnectionType(),
                        backupSettings.getLastBackupTime()
                )
        );
    }

    @Override
    public void setContactsState(boolean isContactsIncluded) {
        // The contacts flag goes in the fifth slot; all other values are copied from the current
        // snapshot.
        BackupSettings backupSettings = state.getValue().backupSettings;

        updateState(
                new BackupSettings(
                        backupSettings.getBackupName(),
                        backupSettings.getIncludePhotos(),
                        backupSettings.getIncludeVideos(),
                        backupSettings.getIncludeAudios(),
                        isContactsIncluded,
                        backupSettings.getIncludeCalendar(),
                        backupSettings.getKeepDeletedFiles(),
                        backupSettings.getBackupPeriod(),
                        backupSettings.getConnectionType(),
                        backupSettings.getLastBackupTime()
                )
        );
    }

    @Override
    public void setCalendarsState(boolean isCalendarsIncluded) {
        // The calendar flag goes in the sixth slot, after contacts.
        BackupSettings backupSettings = state.getValue().backupSettings;

        updateState(
                new BackupSettings(
                        backupSettings.getBackupName(),
                        backupSettings.getIncludePhotos(),
                        backupSettings.getIncludeVideos(),
                        backupSettings.getIncludeAudios(),
                        backupSettings.getIncludeContacts(),
                        isCalendarsIncluded,
                        backupSettings.getKeepDeletedFiles(),
                        backupSettings.getBackupPeriod(),
                        backupSettings.getConnectionType(),
                        backupSettings.getLastBackupTime()
                )
        );
    }

    @Override
    public void setVideosState(boolean isVideosIncluded) {
        // The videos flag goes in the third slot, between photos and audios.
        BackupSettings backupSettings = state.getValue().backupSettings;

        updateState(
                new BackupSettings(
                        backupSettings.getBackupName(),
                        backupSettings.getIncludePhotos(),
                        isVideosIncluded,
                        backupSettings.getIncludeAudios(),
                        backupSettings.getIncludeContacts(),
                        backupSettings.getIncludeCalendar(),
                        backupSettings.getKeepDeletedFiles(),
                        backupSettings.getBackupPeriod(),
                        backupSettings.getConnectionType(),
                        backupSettings.getLastBackupTime()
                )
        );
    }

    @Override
    public void setAudiosState(boolean isAudiosIncluded) {
        // The audios flag goes in the fourth slot.
        BackupSettings backupSettings = state.getValue().backupSettings;

        updateState(
                new BackupSettings(
                        backupSettings.getBackupName(),
                        backupSettings.getIncludePhotos(),
                        backupSettings.getIncludeVideos(),
                        isAudiosIncluded,
                        backupSettings.getIncludeContacts(),
                        backupSettings.getIncludeCalendar(),
                        backupSettings.getKeepDeletedFiles(),
                        backupSettings.getBackupPeriod(),
                        backupSettings.getConnectionType(),
                        backupSettings.getLastBackupTime()
                )
        );
    }

    @Override
    public void setKeepDeletedFiles(Boolean isKeepDeletedFilesIncluded) {
        // The boxed Boolean is passed to the constructor unchanged, with no null check here, in
        // the seventh slot.
        BackupSettings backupSettings = state.getValue().backupSettings;

        updateState(
                new BackupSettings(
                        backupSettings.getBackupName(),
                        backupSettings.getIncludePhotos(),
                        backupSettings.getIncludeVideos(),
                        backupSettings.getIncludeAudios(),
                        backupSettings.getIncludeContacts(),
                        backupSettings.getIncludeCalendar(),
                        isKeepDeletedFilesIncluded,
                        backupSettings.getBackupPeriod(),
                        backupSettings.getConnectionType(),
                        backupSettings.getLastBackupTime()
                )
        );
    }

    @Override
    public void setBackupPeriod(BackupPeriod backupPeriod) {
        // The period goes in the eighth slot and only changes the snapshot; no job is scheduled or
        // cancelled until saveSettings.
        BackupSettings backupSettings = state.getValue().backupSettings;

        updateState(
                new BackupSettings(
                        backupSettings.getBackupName(),
                        backupSettings.getIncludePhotos(),
                        backupSettings.getIncludeVideos(),
                        backupSettings.getIncludeAudios(),
                        backupSettings.getIncludeContacts(),
                        backupSettings.getIncludeCalendar(),
                        backupSettings.getKeepDeletedFiles(),
                        backupPeriod,
                        backupSettings.getConnectionType(),
                        backupSettings.getLastBackupTime()
                )
        );
    }

    @Override
    public void setConnectionType(ConnectionType connectionType) {
        // The connection type goes in the ninth slot; lastBackupTime is always copied over, so no
        // setter here changes it.
        BackupSettings backupSettings = state.getValue().backupSettings;

        updateState(
                new BackupSettings(
                        backupSettings.getBackupName(),
                        backupSettings.getIncludePhotos(),
                        backupSettings.getIncludeVideos(),
                        backupSettings.getIncludeAudios(),
                        backupSettings.getIncludeContacts(),
                        backupSettings.getIncludeCalendar(),
                        backupSettings.getKeepDeletedFiles(),
                        backupSettings.getBackupPeriod(),
                        connectionType,
                        backupSettings.getLastBackupTime()
                )
        );
    }

    @Override
    public void saveSettings() {
        // Captured once, so the emitted SettingsSavedState and the period sent to the toggle come
        // from the same snapshot.
        final State currentState = state.getValue();
        // Emitted before the toggle call, so subscribers see the save even if that call throws.
        // The marker also becomes the current value, and the next setter rebuilds a plain State
        // from its settings.
        state.onNext(new SettingsSavedState(currentState));
        // Stores the period, then schedules the periodic job, or cancels scheduling when the
        // period is NEVER.
        automaticBackupToggle.changeAutomaticBackupServiceState(currentState.backupSettings.getBackupPeriod());
    }

    //endregion

    //endregion


    //region private methods

    private void updateState(BackupSettings backupSettings) {
        // A plain State replaces any earlier SettingsSavedState as the current value, so the saved
        // marker lasts only until the next edit.
        state.onNext(new State(backupSettings));
    }


    //endregion
}
