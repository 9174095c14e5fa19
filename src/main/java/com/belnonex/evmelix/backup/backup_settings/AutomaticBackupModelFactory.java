/*
 * Assembles an AutomaticBackupModel from the current backup settings and a toggle that shares the
 * injected scheduler and parameters repository. create is the only entry point. Each call reads
 * the settings again and builds new state and toggle objects around the same two collaborators.
 */
package com.belnonex.evmelix.backup.backup_settings;

import com.syvera.automatic_backup.AutomaticBackupModel;
import com.syvera.automatic_backup.AutomaticBackupModelImpl;
import com.syvera.automatic_backup.AutomaticBackupSettingsProvider;
import com.syvera.automatic_backup.AutomaticBackupToggle;
import com.syvera.automatic_backup.tasks_service.AutomaticBackupParamsRepository;
import com.syvera.automatic_backup.tasks_service.AutomaticBackupScheduler;
import com.syvera.backup_settings.BackupSettings;

public class AutomaticBackupModelFactory {

    private final AutomaticBackupScheduler taskManager;
    private final AutomaticBackupSettingsProvider automaticBackupSettingsProvider;
    private final AutomaticBackupParamsRepository automaticBackupParamsRepository;

    public AutomaticBackupModelFactory(
            AutomaticBackupScheduler taskManager,
            AutomaticBackupSettingsProvider automaticBackupSettingsProvider,
            AutomaticBackupParamsRepository automaticBackupParamsRepository) {
        this.taskManager = taskManager;
        this.automaticBackupSettingsProvider = automaticBackupSettingsProvider;
        this.automaticBackupParamsRepository = automaticBackupParamsRepository;
    }

    public AutomaticBackupModel create(){
        // Settings are fetched on every create call rather than in the constructor, so each model
        // starts from whatever the provider returns at that moment.
        BackupSettings backupSettings = automaticBackupSettingsProvider.getBackupSettings();
        return new AutomaticBackupModelImpl(
                new AutomaticBackupModel.State(backupSettings),
                new AutomaticBackupToggle(
                        taskManager,
                        automaticBackupParamsRepository
        ));
    }
}
