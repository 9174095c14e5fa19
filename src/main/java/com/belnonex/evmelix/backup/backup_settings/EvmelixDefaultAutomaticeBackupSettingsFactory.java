/*
 * Supplies the default automatic backup settings: the injected manual backup name, a fixed set of
 * six flags, a NEVER period, a WIFI connection and an empty Optional for the last field. Each
 * create call returns a new BackupSettings.
 */
package com.belnonex.evmelix.backup.backup_settings;

import com.annimon.stream.Optional;
import com.syvera.automatic_backup.AutomaticBackupSettingsFactory;
import com.syvera.backup_settings.BackupPeriod;
import com.syvera.backup_settings.BackupSettings;
import com.syvera.backup_settings.ConnectionType;

public class EvmelixDefaultAutomaticeBackupSettingsFactory implements AutomaticBackupSettingsFactory {

    private final String manualBackupName;

    public EvmelixDefaultAutomaticeBackupSettingsFactory(String manualBackupName) {
        this.manualBackupName = manualBackupName;
    }

    @Override
    public BackupSettings create() {
        return new BackupSettings(
                manualBackupName,
                true,true,
                true, false,
                false,true,
                BackupPeriod.NEVER,
                ConnectionType.WIFI, Optional.empty());
    }
}
