/*
 * Builds the core BackupSdkModelImpl from a backup calculator, the restore and creation validators
 * and connection info. Each is fetched from its own provider and passed to
 * BackupModule.provideBackupSdkModelImpl. BackupSdkModelImpl is the type the WithQueueImpl factory
 * takes in and wraps.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.syvera.general.backup_sdk_model.BackupSdkModelImpl;
import com.syvera.general.connection_info.ConnectionInfoProvider;
import com.syvera.general.validators.backup_validator.BackupCreationValidator;
import com.syvera.general.validators.restore_validator.RestoreBackupValidator;
import com.syvera.utils.BackupCalculator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackupModule_ProvideBackupSdkModelImplFactory implements Factory<BackupSdkModelImpl> {
    private final BackupModule module;
    /**
     * Holds one provider for each argument of the module method; none is resolved until get runs,
     * so building the factory constructs no dependencies.
     */
    private final Provider<BackupCalculator> backupCalculatorProvider;
    private final Provider<RestoreBackupValidator> restoreBackupValidatorProvider;
    private final Provider<BackupCreationValidator> backupCreationValidatorProvider;
    private final Provider<ConnectionInfoProvider> connectionInfoProvider;

    public BackupModule_ProvideBackupSdkModelImplFactory(
            BackupModule module,
            Provider<BackupCalculator> backupCalculatorProvider,
            Provider<RestoreBackupValidator> restoreBackupValidatorProvider,
            Provider<BackupCreationValidator> backupCreationValidatorProvider,
            Provider<ConnectionInfoProvider> connectionInfoProvider) {
        this.module = module;
        this.backupCalculatorProvider = backupCalculatorProvider;
        this.restoreBackupValidatorProvider = restoreBackupValidatorProvider;
        this.backupCreationValidatorProvider = backupCreationValidatorProvider;
        this.connectionInfoProvider = connectionInfoProvider;
    }

    @Override
    public BackupSdkModelImpl get() {
        // Java evaluates arguments left to right, so the calculator is obtained first and the
        // connection info last. A failure in any provider stops the call before the module method
        // runs.
        return provideBackupSdkModelImpl(module, backupCalculatorProvider.get(), restoreBackupValidatorProvider.get(), backupCreationValidatorProvider.get(), connectionInfoProvider.get());
    }

    /**
     * Static entry point that takes the same five values as the constructor, in the same order.
     */
    public static BackupModule_ProvideBackupSdkModelImplFactory create(BackupModule module,
            Provider<BackupCalculator> backupCalculatorProvider,
            Provider<RestoreBackupValidator> restoreBackupValidatorProvider,
            Provider<BackupCreationValidator> backupCreationValidatorProvider,
            Provider<ConnectionInfoProvider> connectionInfoProvider) {
        return new BackupModule_ProvideBackupSdkModelImplFactory(module, backupCalculatorProvider, restoreBackupValidatorProvider, backupCreationValidatorProvider, connectionInfoProvider);
    }

    public static BackupSdkModelImpl provideBackupSdkModelImpl(BackupModule instance,
            BackupCalculator backupCalculator, RestoreBackupValidator restoreBackupValidator,
            BackupCreationValidator backupCreationValidator, ConnectionInfoProvider connectionInfoProvider) {
        // The result is checked for null, and a NullPointerException is thrown instead of
        // returning it.
        return Preconditions.checkNotNullFromProvides(instance.provideBackupSdkModelImpl(backupCalculator, restoreBackupValidator, backupCreationValidator, connectionInfoProvider));
    }
}
