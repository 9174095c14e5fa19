/*
 * Persists automatic backup parameters: the last backup time and the period, which is written as a
 * BackupPeriod but read back as a String.
 */
package com.syvera.automatic_backup.tasks_service;

import com.syvera.backup_settings.BackupPeriod;

public interface AutomaticBackupParamsRepository {

    //region methods

    long getLastAutomaticBackupTime();
    boolean hasLastAutomaticBackupTime();
    void setLastAutomaticBackupTime(long time);

    boolean hasAutomaticBackupPeriod();
    String getAutomaticBackupPeriod();
    void setAutomaticBackupPeriod(BackupPeriod period);

    //endregion
}
