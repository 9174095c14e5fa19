/*
 * Holds the backup screen's collaborators, received through constructor injection, and lazily
 * builds one MainBackupScreenModelImpl from them. The model starts from the default screen state
 * and a NetworkAvailability created over the injected Context. It stays cached until release()
 * clears it, so every provideBackupAndRestoreSettingsModel call between init and release returns
 * the same instance. The first call after release builds a new model with fresh default state,
 * discarding whatever state the old one held.
 */
package com.belnonex.evmelix.backup.di;

import android.content.Context;

import com.syvera.automatic_backup.AutomaticBackupToggle;
import com.syvera.backup_settings.BackupSettingsProvider;
import com.syvera.general.backup_sdk_model.BackupSdkModel;
import com.syvera.general.backup_sdk_model.BackupSdkModelQueue;
import com.syvera.general.device_uid_provider.DeviceUidProvider;
import com.syvera.general.validators.backup_validator.BackupCreationValidator;
import com.syvera.utils.NetworkAvailability;
import com.belnonex.evmelix.backup.main.screen.MainBackupScreenModel;
import com.belnonex.evmelix.backup.main.screen.MainBackupScreenModelImpl;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.views.backup.automatic_backup.AutomaticBackupSettingsProvider;

import javax.inject.Inject;

public class EvmelixBackupAndRestoreComponent implements BackupAndRestoreComponent {

    private final AutomaticBackupSettingsProvider automaticBackupProvider;
    private final Context context;
    private final BackupSdkModel backupSdkModel;
    private final BackupSdkModelQueue backupSdkModelQueue;
    private final BackupSettingsProvider backupSettingsProvider;
    private final BackupCreationValidator backupCreationValidator;
    private final DeviceUidProvider deviceUidProvider;
    private final AutomaticBackupToggle automaticBackupToggle;
    private final Logger logger;

    /**
     * Cached model; null before the first init() and again after each release().
     */
    private MainBackupScreenModel backupAndRestoreSettingsModel;

    @Inject
    EvmelixBackupAndRestoreComponent(
            AutomaticBackupSettingsProvider automaticBackupProvider,
            Context context,
            BackupSdkModel backupSdkModel,
            BackupSdkModelQueue backupSdkModelQueue,
            BackupSettingsProvider backupSettingsProvider,
            BackupCreationValidator backupCreationValidator,
            DeviceUidProvider deviceUidProvider,
            AutomaticBackupToggle automaticBackupToggle,
            Logger logger) {
        this.automaticBackupProvider = automaticBackupProvider;
        this.context = context;
        this.backupSdkModel = backupSdkModel;
        this.backupSdkModelQueue = backupSdkModelQueue;
        this.backupSettingsProvider = backupSettingsProvider;
        this.backupCreationValidator = backupCreationValidator;
        this.deviceUidProvider = deviceUidProvider;
        this.automaticBackupToggle = automaticBackupToggle;
        this.logger = logger;
    }

    @Override
    public void init(){
        // The null check makes repeated init() calls no-ops, keeping the existing model and its
        // state instead of replacing it with a default one.
        if (backupAndRestoreSettingsModel == null) {
            backupAndRestoreSettingsModel = new MainBackupScreenModelImpl(
                    MainBackupScreenModel.State.createDefault(),
                    automaticBackupProvider,
                    new NetworkAvailability(context),
                    backupSdkModel,
                    backupSdkModelQueue,
                    backupSettingsProvider,
                    backupCreationValidator,
                    deviceUidProvider,
                    automaticBackupToggle,
                    logger);
        }
    }

    @Override
    public void release() {
        // Only drops the reference; the next init() or provide call creates a new model rather
        // than reusing this one.
        backupAndRestoreSettingsModel = null;
    }

    @Override
    public MainBackupScreenModel provideBackupAndRestoreSettingsModel() {
        // Calling init() here means callers need not call it first, and after release() this call
        // rebuilds the model before returning it.
        init();
        return backupAndRestoreSettingsModel;
    }
}
