/*
 * Defines the contract of a settings model that publishes backup and restore state through
 * Observables and takes commands to reload, create, delete and cancel. State is a snapshot with
 * final fields; LoadingState and ErrorState copy every field of a given State, so a subscriber can
 * tell a loading or failed snapshot from a normal one by its type, and ErrorState also carries the
 * Throwable.
 */
package com.syvera.general_settings_model;

import com.annimon.stream.Optional;
import com.syvera.backup_settings.BackupSettings;
import com.syvera.general.backup_sdk_model.BackupSdkModel;
import com.syvera.general_settings_model.pojo.BackupStatus;

import de.belnonex.backupsdk.Backup.Models.Backup;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

public interface BackupAndRestoreSettingsModel {
  Observable<State> stateObservable();

  void clearSettings();

  Observable<ErrorState> errorObservable();

  void onStart();

  void onStop();

  void reloadBackups();

  void createBackup(boolean withMetaInfo);

  void cancelCurrentProcessOperation();

  Flowable<BackupSdkModel.State> backupSdkStateFlowable();

  void deleteBackup(Backup backup);

  class State {
    public final BackupStatus backupStatus;
    public final Optional<BackupSettings> backupSettings;
    public final List<Backup> backups;
    public final Optional<Backup> backupPreview;
    public final boolean lastBackupWasFromAnotherDevice;

    public State(BackupStatus backupStatus, Optional<BackupSettings> backupSettings,
                 List<Backup> backups, Optional<Backup> backupPreview, boolean lastBackupWasFromAnotherDevice) {
      this.backupStatus = backupStatus;
      this.backupSettings = backupSettings;
      this.backups = backups;
      this.backupPreview = backupPreview;
      this.lastBackupWasFromAnotherDevice = lastBackupWasFromAnotherDevice;
    }

    /**
     * Starting snapshot with BackupStatus.None, no settings, no preview, no backups and false for
     * the other-device flag; the list is Collections.emptyList(), which rejects additions.
     */
    public static State createDefault() {
      return new State(new BackupStatus.None(), Optional.empty(), Collections.emptyList(),
          Optional.empty(), false);
    }
  }

  final class LoadingState extends State {
    /**
     * Package-private constructor, so only code in this package can create a loading snapshot; the
     * backups list is shared with the source State, not copied.
     */
    LoadingState(State state) {
      super(state.backupStatus, state.backupSettings, state.backups, state.backupPreview,
          state.lastBackupWasFromAnotherDevice);
    }
  }

  final class ErrorState extends State {
    public final Throwable error;

    /**
     * The source State's fields are carried over, so the failed snapshot still shows the last
     * known backups and settings alongside the error.
     */
    ErrorState(State state, Throwable exception) {
      super(state.backupStatus, state.backupSettings, state.backups, state.backupPreview,
          state.lastBackupWasFromAnotherDevice);

      this.error = exception;
    }
  }
}
