/*
 * Wraps a BackupSdkModelImpl in a BackupSdkModelWithQueueImpl through
 * BackupModule.provideBackupSdkModelWithQueueImpl. The impl comes in through its provider. The
 * wrapper type produced here is the input type of both the model factory and the queue factory.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.syvera.general.backup_sdk_model.BackupSdkModelImpl;
import com.syvera.general.backup_sdk_model.BackupSdkModelWithQueueImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackupModule_ProvideBackupSdkModelWithQueueImplFactory implements Factory<BackupSdkModelWithQueueImpl> {
    private final BackupModule module;

    private final Provider<BackupSdkModelImpl> backupSdkModelProvider;

    public BackupModule_ProvideBackupSdkModelWithQueueImplFactory(
            BackupModule module,
            Provider<BackupSdkModelImpl> backupSdkModelProvider) {
        this.module = module;
        this.backupSdkModelProvider = backupSdkModelProvider;
    }

    @Override
    public BackupSdkModelWithQueueImpl get() {
        // The BackupSdkModelImpl is fetched only at this point, so constructing this factory does
        // not build the inner model.
        return provideBackupSdkModelWithQueueImpl(module, backupSdkModelProvider.get());
    }

    public static BackupModule_ProvideBackupSdkModelWithQueueImplFactory create(BackupModule module,
            Provider<BackupSdkModelImpl> backupSdkModelProvider) {
        return new BackupModule_ProvideBackupSdkModelWithQueueImplFactory(module, backupSdkModelProvider);
    }

    public static BackupSdkModelWithQueueImpl provideBackupSdkModelWithQueueImpl(BackupModule instance,
            BackupSdkModelImpl backupSdkModel) {
        // NullPointerException is thrown if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideBackupSdkModelWithQueueImpl(backupSdkModel));
    }
}
