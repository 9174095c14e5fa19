/*
 * Serves BackupSdkModelQueue from a BackupSdkModelWithQueueImpl by passing it to
 * BackupModule.provideBackupSdkModelQueue. The BackupSdkModel factory draws on the same wrapper
 * type, so code that enqueues work and code that uses the model both reach objects of that type.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.syvera.general.backup_sdk_model.BackupSdkModelQueue;
import com.syvera.general.backup_sdk_model.BackupSdkModelWithQueueImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackupModule_ProvideBackupSdkModelQueueFactory implements Factory<BackupSdkModelQueue> {
    private final BackupModule module;

    private final Provider<BackupSdkModelWithQueueImpl> backupSdkModelWithQueueProvider;

    public BackupModule_ProvideBackupSdkModelQueueFactory(
            BackupModule module,
            Provider<BackupSdkModelWithQueueImpl> backupSdkModelWithQueueProvider) {
        this.module = module;
        this.backupSdkModelWithQueueProvider = backupSdkModelWithQueueProvider;
    }

    @Override
    public BackupSdkModelQueue get() {
        // The wrapper is requested on each call; whether the queue and model bindings share one
        // wrapper depends on the provider given here.
        return provideBackupSdkModelQueue(module, backupSdkModelWithQueueProvider.get());
    }

    public static BackupModule_ProvideBackupSdkModelQueueFactory create(BackupModule module,
            Provider<BackupSdkModelWithQueueImpl> backupSdkModelWithQueueProvider) {
        return new BackupModule_ProvideBackupSdkModelQueueFactory(module, backupSdkModelWithQueueProvider);
    }

    public static BackupSdkModelQueue provideBackupSdkModelQueue(BackupModule instance,
            BackupSdkModelWithQueueImpl backupSdkModelWithQueueImpl) {
        // A null from the module method raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideBackupSdkModelQueue(backupSdkModelWithQueueImpl));
    }
}
