/*
 * Applies a saved backup period. It stores the period in the params repository. For any period
 * other than NEVER it then schedules the periodic backup job, and for NEVER it cancels scheduling.
 */
package com.syvera.automatic_backup;

import com.syvera.automatic_backup.tasks_service.AutomaticBackupParamsRepository;
import com.syvera.automatic_backup.tasks_service.AutomaticBackupScheduler;
import com.syvera.backup_settings.BackupPeriod;

public class AutomaticBackupToggle {

    private final AutomaticBackupScheduler taskManager;
    private final AutomaticBackupParamsRepository paramsRepository;

    public AutomaticBackupToggle(AutomaticBackupScheduler taskManager, AutomaticBackupParamsRepository paramsRepository) {
        this.taskManager = taskManager;
        this.paramsRepository = paramsRepository;
    }

    //region methods

    public boolean changeAutomaticBackupServiceState(BackupPeriod backupPeriod) {
        toggleAutomaticBackup(backupPeriod);
        return true;
    }

    private void toggleAutomaticBackup(BackupPeriod backupPeriod) {
        // Stored before branching, so NEVER is recorded even when scheduling is cancelled.
        paramsRepository.setAutomaticBackupPeriod(backupPeriod);

        if (backupPeriod != BackupPeriod.NEVER) {
            taskManager.scheduleAutomaticBackupJobPeriodicTask();
        } else {
            taskManager.cancelAutomaticBackupScheduling();
        }
    }

    //endregion
}
