package com.syvera.automatic_backup.tasks_service;

import com.syvera.general.backup_sdk_model.BackupSdkModel;
import com.syvera.general.backup_sdk_model.SummaryBundle;

import io.reactivex.functions.Consumer;

import java.util.Calendar;

/**
 * Listen the state from backup_sdk_model and manage it appropiately to the current backup process depending on
 * the type of summary launched.
 */
public final class AutomaticBackupSuccessListener implements Consumer<BackupSdkModel.State> {

    //region instance variables

    private static AutomaticBackupSuccessListener INSTANCE;

    private final AutomaticBackupParamsRepository paramsRepository;

    //endregion

    //region constructors

    public static AutomaticBackupSuccessListener create(AutomaticBackupParamsRepository paramsRepository) {
        // A lazy singleton that is not synchronized. Only the first call's repository is used, and
        // later arguments are ignored.
        if (AutomaticBackupSuccessListener.INSTANCE == null) {
            AutomaticBackupSuccessListener.INSTANCE = new AutomaticBackupSuccessListener(paramsRepository);
        }

        return AutomaticBackupSuccessListener.INSTANCE;
    }

    private AutomaticBackupSuccessListener(AutomaticBackupParamsRepository paramsRepository) {
        this.paramsRepository = paramsRepository;
    }

    //endregion

    //region implements Consumer<State>

    @Override
    public void accept(BackupSdkModel.State state) {
        // Records the time for both Created and Failed backup results, so the stored time marks
        // the last attempt, not the last success. Other states and summaries that are not backups
        // leave it untouched.
        if (SummaryBundle.isBackup(state.getSummary()) && isSuccessOrFailState(state)) {
            paramsRepository.setLastAutomaticBackupTime(Calendar.getInstance().getTimeInMillis());
        }
    }

    //endregion

    //region private methods

    private boolean isSuccessOrFailState(BackupSdkModel.State state) {
        // Only these two final states count. Progress or in-between states never update the time.
        return (
                state instanceof BackupSdkModel.State.CreateBackup.Created ||
                state instanceof BackupSdkModel.State.CreateBackup.Failed
        );
    }

    //endregion
}
