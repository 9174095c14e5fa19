/*
 * Adapts the automatic-backup repository interface to PreferenceSettingsManager. Every method
 * forwards its argument or result unchanged, with no caching or conversion. The period is written
 * as a BackupPeriod but read back as a String, so any conversion between the two happens inside
 * the settings manager.
 */
package com.belnonex.evmelix.backup.automatic_backup.task_service;

import com.syvera.automatic_backup.tasks_service.AutomaticBackupParamsRepository;
import com.syvera.backup_settings.BackupPeriod;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

public class AutomaticBackupParamsRepositoryImpl implements AutomaticBackupParamsRepository{

    /**
     * The only state here; all reads and writes go to this manager.
     */
    private final PreferenceSettingsManager preferenceSettingsManager;

    public AutomaticBackupParamsRepositoryImpl(PreferenceSettingsManager preferenceSettingsManager) {
        this.preferenceSettingsManager = preferenceSettingsManager;
    }

    @Override
    public boolean hasAutomaticBackupPeriod() {
        return preferenceSettingsManager.hasAutomaticBackupPeriod();
    }

    @Override
    public String getAutomaticBackupPeriod() {
        return preferenceSettingsManager.getAutomaticBackupPeriod();
    }

    /**
     * Takes the enum form, whereas getAutomaticBackupPeriod returns a String.
     */
    @Override
    public void setAutomaticBackupPeriod(BackupPeriod backupPeriod) {
        preferenceSettingsManager.setAutomaticBackupPeriod(backupPeriod);
    }

    @Override
    public boolean hasLastAutomaticBackupTime() {
        return preferenceSettingsManager.hasLastAutomaticBackupTime();
    }

    @Override
    public long getLastAutomaticBackupTime() {
        return preferenceSettingsManager.getLastAutomaticBackupTime();
    }

    /**
     * The value is stored as given, without any unit conversion.
     */
    @Override
    public void setLastAutomaticBackupTime(long lastBackupTimeSeconds) {
        preferenceSettingsManager.setLastAutomaticBackupTime(lastBackupTimeSeconds);
    }
}
