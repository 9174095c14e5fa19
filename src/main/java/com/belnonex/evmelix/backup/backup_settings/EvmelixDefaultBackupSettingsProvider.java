/*
 * Serves backup settings by delegating each request to the app's AutomaticBackupSettingsProvider
 * and returning whatever it gives. The constructor is package-private, so it is reached through
 * injection or through its factory in this package.
 */
package com.belnonex.evmelix.backup.backup_settings;

import com.syvera.backup_settings.BackupSettings;
import com.syvera.backup_settings.BackupSettingsProvider;
import com.belnonex.evmelix.views.backup.automatic_backup.AutomaticBackupSettingsProvider;

import javax.inject.Inject;

public class EvmelixDefaultBackupSettingsProvider implements BackupSettingsProvider {

    private final AutomaticBackupSettingsProvider automaticBackupProvider;

    @Inject
    EvmelixDefaultBackupSettingsProvider (AutomaticBackupSettingsProvider automaticBackupProvider) {
        this.automaticBackupProvider = automaticBackupProvider;
    }

    @Override
    public BackupSettings getBackupSettings() {
        return automaticBackupProvider.getBackupSettings();
    }
}
