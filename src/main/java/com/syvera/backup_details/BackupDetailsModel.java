/*
 * Declares the contract for a restore-details screen model. It holds the chosen restore options
 * for one backup as an immutable State snapshot and streams each new snapshot to observers, with
 * errors on a separate stream. Callers pair onStart with onStop around their subscriptions, load a
 * backup, toggle the per-category and option flags, and then call restoreBackup.
 */
package com.syvera.backup_details;

import io.reactivex.Observable;

/**
 * Manage Backup Model sharing backup state data interaction between screen
 */
public interface BackupDetailsModel {

    class State {

        public final boolean restoring;
        public final BackupInformation backupInformation;
        public final boolean includePhotos;
        public final boolean includeVideos;
        public final boolean includeAudios;
        public final boolean includeContacts;
        public final boolean includeCalendar;
        public final boolean overrideFiles;
        public final boolean suppressWifiCheck;

        /**
         * Parameters come in a different order from the field declarations: contacts, calendar,
         * videos, photos, audios. Every caller passes them by position, so a swapped argument
         * silently changes the wrong category.
         */
        public State(boolean restoring, BackupInformation backupInformation, boolean includeContacts, boolean includeCalendar, boolean includeVideos, boolean includePhotos, boolean includeAudios, boolean overrideFiles, boolean suppressWifiCheck) {
            this.restoring = restoring;
            this.backupInformation = backupInformation;
            this.includeContacts = includeContacts;
            this.includeCalendar = includeCalendar;
            this.includeVideos = includeVideos;
            this.includePhotos = includePhotos;
            this.includeAudios = includeAudios;
            this.overrideFiles = overrideFiles;
            this.suppressWifiCheck = suppressWifiCheck;
        }

        /**
         * Builds a snapshot that is not restoring, has no backup information, has every category
         * off and does not suppress the Wi-Fi check; only overrideFiles is taken from the caller.
         * The backup information stays null until loadBackupInfo supplies one.
         */
        public State(boolean overrideFiles) {
            this(false, null, false, false, false, false, false, overrideFiles, false);
        }
    }

    Observable<State> stateObservable();

    Observable<Throwable> errorStateObservable();

    void onStart();

    void onStop();

    void loadBackupInfo(BackupInformation backupInformation);

    void backupPhotosChanged(boolean isChecked);

    void backupVideosChanged(boolean isChecked);

    void backupAudiosChanged(boolean isChecked);

    void backupContactsChanged(boolean isChecked);

    void backupCalendarChanged(boolean isChecked);

    void overrideFilesChanged(boolean isChecked);

    void suppressWifiCheckChanged(boolean isChecked);

    void restoreBackup();
}
