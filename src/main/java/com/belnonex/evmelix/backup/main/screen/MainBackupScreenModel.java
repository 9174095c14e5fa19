/*
 * Declares the contract for a backup screen's model: reactive streams of screen state, errors and
 * SDK state, plus lifecycle and backup commands. State is a snapshot of settings, status, the
 * backup list, an optional preview and a cross-device flag, all held in final fields. LoadingState
 * and ErrorState copy every field of a given State, and ErrorState adds a cause, so a loading or
 * error view keeps the last known data.
 */
package com.belnonex.evmelix.backup.main.screen;

import android.content.Context;

import com.annimon.stream.Optional;
import com.syvera.backup_settings.BackupSettings;
import com.syvera.general.backup_sdk_model.BackupSdkModel;
import com.syvera.general_settings_model.pojo.BackupStatus;

import de.belnonex.backupsdk.Backup.Models.Backup;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

public interface MainBackupScreenModel {
    Observable<State> stateObservable();

    Observable<ErrorState> errorObservable();

    Flowable<BackupSdkModel.State> backupSdkStateFlowable();

    void onStart();

    void onStop();

    void createBackup(boolean ignoreBackupSpaceRestriction);

    void reloadBackups();

    void deleteBackup(Backup backup);

    void cancelCurrentProcessOperation();

    void removeBackupPlan(Context context);

    class State {
        public final Optional<BackupSettings> backupSettings;
        public final BackupStatus backupStatus;
        public final List<Backup> backups;
        public final Optional<Backup> backupPreview;
        public final boolean lastBackupWasFromAnotherDevice;

        /**
         * Note the parameter order puts backupStatus before backupSettings, unlike the field
         * order, so positional calls must follow this signature.
         */
        public State(BackupStatus backupStatus,
                     Optional<BackupSettings> backupSettings,
                     List<Backup> backups,
                     Optional<Backup> backupPreview,
                     boolean lastBackupWasFromAnotherDevice) {

            this.backupStatus = backupStatus;
            this.backupSettings = backupSettings;
            this.backups = backups;
            this.backupPreview = backupPreview;
            this.lastBackupWasFromAnotherDevice = lastBackupWasFromAnotherDevice;
        }

        /**
         * Starts from BackupStatus.None with no settings, no preview, an empty immutable list and
         * the flag false; adding to this list throws.
         */
        public static State createDefault() {
            return new State(new BackupStatus.None(),
                    Optional.empty(),
                    Collections.emptyList(),
                    Optional.empty(),
                    false);
        }

        /**
         * The copy is shallow: the new State shares the same list and Optional references as the
         * original.
         */
        public static State copy(State state) {
            return new State(state.backupStatus,
                    state.backupSettings,
                    state.backups,
                    state.backupPreview,
                    state.lastBackupWasFromAnotherDevice);
        }
    }

    /**
     * It adds no fields, so only its type marks loading. The package-private constructor means
     * only code in this package can create one.
     */
    final class LoadingState extends State {

        LoadingState(State state) {
            super(state.backupStatus, state.backupSettings, state.backups, state.backupPreview, state.lastBackupWasFromAnotherDevice);
        }
    }

    final class ErrorState extends State {
        public final Throwable error;

        /**
         * The error is stored as given, with no null check.
         */
        ErrorState(State state, Throwable error) {
            super(state.backupStatus, state.backupSettings, state.backups, state.backupPreview, state.lastBackupWasFromAnotherDevice);
            this.error = error;
        }
    }
}
