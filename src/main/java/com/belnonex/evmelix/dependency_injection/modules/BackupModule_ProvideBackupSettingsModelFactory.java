/*
 * Assembles the BackupSettingsModel from five dependencies: the BackupSdkModel interface, a
 * preview loader, the backup creation validator, the automatic backup toggle and a
 * BackupSettingsProvider. Each comes from its own provider at get time, and all are passed to
 * BackupModule.provideBackupSettingsModel. The factory depends on the interface rather than on
 * BackupSdkModelImpl, so the model it receives is whatever the BackupSdkModel binding serves. In
 * these files that binding is obtained from the queue wrapper type.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.syvera.automatic_backup.AutomaticBackupToggle;
import com.syvera.backup_preview.BackupPreviewLoader;
import com.syvera.backup_settings.BackupSettingsModel;
import com.syvera.backup_settings.BackupSettingsProvider;
import com.syvera.general.backup_sdk_model.BackupSdkModel;
import com.syvera.general.validators.backup_validator.BackupCreationValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackupModule_ProvideBackupSettingsModelFactory implements Factory<BackupSettingsModel> {
    private final BackupModule module;
    /**
     * This is the interface type, not the concrete impl, so settings code sees the model through
     * the same binding as other BackupSdkModel users.
     */
    private final Provider<BackupSdkModel> backupSdkModelProvider;
    private final Provider<BackupPreviewLoader> backupPreviewLoaderProvider;
    /**
     * This is the same validator type the impl factory receives; the two factories each hold their
     * own provider for it.
     */
    private final Provider<BackupCreationValidator> backupCreationValidatorProvider;
    private final Provider<AutomaticBackupToggle> automaticBackupToggleProvider;
    /**
     * Supplies the BackupSettingsProvider binding; the settings provider factory serves the
     * Evmelix default implementation under that type.
     */
    private final Provider<BackupSettingsProvider> settingsProvider;

    public BackupModule_ProvideBackupSettingsModelFactory(
            BackupModule module,
            Provider<BackupSdkModel> backupSdkModelProvider,
            Provider<BackupPreviewLoader> backupPreviewLoaderProvider,
            Provider<BackupCreationValidator> backupCreationValidatorProvider,
            Provider<AutomaticBackupToggle> automaticBackupToggleProvider,
            Provider<BackupSettingsProvider> settingsProvider) {
        this.module = module;
        this.backupSdkModelProvider = backupSdkModelProvider;
        this.backupPreviewLoaderProvider = backupPreviewLoaderProvider;
        this.backupCreationValidatorProvider = backupCreationValidatorProvider;
        this.automaticBackupToggleProvider = automaticBackupToggleProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public BackupSettingsModel get() {
        // All five providers are queried in argument order on each call, so the sdk model is
        // resolved first and the settings provider last.
        return provideBackupSettingsModel(module, backupSdkModelProvider.get(), backupPreviewLoaderProvider.get(), backupCreationValidatorProvider.get(), automaticBackupToggleProvider.get(), settingsProvider.get());
    }

    public static BackupModule_ProvideBackupSettingsModelFactory create(BackupModule module,
            Provider<BackupSdkModel> backupSdkModelProvider,
            Provider<BackupPreviewLoader> backupPreviewLoaderProvider,
            Provider<BackupCreationValidator> backupCreationValidatorProvider,
            Provider<AutomaticBackupToggle> automaticBackupToggleProvider,
            Provider<BackupSettingsProvider> settingsProvider) {
        return new BackupModule_ProvideBackupSettingsModelFactory(module, backupSdkModelProvider, backupPreviewLoaderProvider, backupCreationValidatorProvider, automaticBackupToggleProvider, settingsProvider);
    }

    public static BackupSettingsModel provideBackupSettingsModel(BackupModule instance,
            BackupSdkModel backupSdkModel, BackupPreviewLoader backupPreviewLoader,
            BackupCreationValidator backupCreationValidator,
            AutomaticBackupToggle automaticBackupToggle, BackupSettingsProvider settingsProvider) {
        // Throws NullPointerException if the module result is null.
        return Preconditions.checkNotNullFromProvides(instance.provideBackupSettingsModel(backupSdkModel, backupPreviewLoader, backupCreationValidator, automaticBackupToggle, settingsProvider));
    }
}
