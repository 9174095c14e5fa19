/*
 * Defines how the UI edits automatic backup settings. Subscribers get a stream of State snapshots
 * and a separate error stream. Callers change one setting at a time through the setters, then call
 * saveSettings. Each State wraps one BackupSettings.
 */
package com.syvera.automatic_backup;

import com.syvera.backup_settings.BackupPeriod;
import com.syvera.backup_settings.BackupSettings;
import com.syvera.backup_settings.ConnectionType;

import io.reactivex.Observable;

/**
 * Expose the information to be retrieved by the UI and perform operations as business logic.
 */
@Deprecated
public interface AutomaticBackupModel {

    //region methods

    Observable<State> stateObservable();

    Observable<Throwable> errorObservable();

    void setBackupName(String name);

    void setPhotosState(boolean isPhotosIncluded);

    void setVideosState(boolean isVideosIncluded);

    void setAudiosState(boolean isAudiosIncluded);

    void setContactsState(boolean isContactsIncluded);

    void setCalendarsState(boolean isCalendarsIncluded);

    void setKeepDeletedFiles(Boolean isKeepDeletedFilesIncluded);

    void setBackupPeriod(BackupPeriod backupPeriod);

    void setConnectionType(ConnectionType connectionType);

    void saveSettings();

    //endregion


    //region inner classes

    class State {

        public final BackupSettings backupSettings;

        public State(BackupSettings backupSettings) {
            this.backupSettings = backupSettings;
        }
    }

    /**
     * Carries the same BackupSettings as the State it wraps, so subscribers can tell a save from
     * an ordinary edit by type alone.
     */
    class SettingsSavedState extends State {

        SettingsSavedState(final State state) {
            super(state.backupSettings);
        }
    }

    //endregion
}
