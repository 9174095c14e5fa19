/*
 * Serves the BackupSdkModel interface: get pulls a BackupSdkModelWithQueueImpl from its provider
 * and hands it to BackupModule.provideBackupSdkModel. The model is therefore reached through the
 * same implementation type that the queue factory uses for BackupSdkModelQueue.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.syvera.general.backup_sdk_model.BackupSdkModel;
import com.syvera.general.backup_sdk_model.BackupSdkModelWithQueueImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackupModule_ProvideBackupSdkModelFactory implements Factory<BackupSdkModel> {
    private final BackupModule module;

    private final Provider<BackupSdkModelWithQueueImpl> backupSdkModelWithQueueProvider;

    public BackupModule_ProvideBackupSdkModelFactory(
            BackupModule module,
            Provider<BackupSdkModelWithQueueImpl> backupSdkModelWithQueueProvider) {
        this.module = module;
        this.backupSdkModelWithQueueProvider = backupSdkModelWithQueueProvider;
    }

    @Override
    public BackupSdkModel get() {
        // The provider is asked again on every call and this factory keeps no instance, so any
        // reuse depends on the provider passed in.
        return provideBackupSdkModel(module, backupSdkModelWithQueueProvider.get());
    }

    public static BackupModule_ProvideBackupSdkModelFactory create(BackupModule module,
            Provider<BackupSdkModelWithQueueImpl> backupSdkModelWithQueueProvider) {
        return new BackupModule_ProvideBackupSdkModelFactory(module, backupSdkModelWithQueueProvider);
    }

    public static BackupSdkModel provideBackupSdkModel(BackupModule instance,
            BackupSdkModelWithQueueImpl backupSdkModelQueue) {
        // Throws NullPointerException if the module method returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideBackupSdkModel(backupSdkModelQueue));
    }
}
