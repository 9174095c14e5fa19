/*
 * Binds BackupServiceBinderImpl to the BackupServiceBinder interface. get takes an implementation
 * from its provider and returns whatever BackupModule.provideBackupServiceBinder gives back for
 * it.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.backup.BackupServiceBinder;
import com.belnonex.evmelix.backup.BackupServiceBinderImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackupModule_ProvideBackupServiceBinderFactory implements Factory<BackupServiceBinder> {
    private final BackupModule module;

    /**
     * Resolved on every get call; this factory holds the provider, never an instance.
     */
    private final Provider<BackupServiceBinderImpl> backupServiceBinderProvider;

    public BackupModule_ProvideBackupServiceBinderFactory(
            BackupModule module,
            Provider<BackupServiceBinderImpl> backupServiceBinderProvider) {
        this.module = module;
        this.backupServiceBinderProvider = backupServiceBinderProvider;
    }

    @Override
    public BackupServiceBinder get() {
        // Goes through the static method, so the same null check applies whether the value comes
        // from the factory or from a direct static call.
        return provideBackupServiceBinder(module, backupServiceBinderProvider.get());
    }

    public static BackupModule_ProvideBackupServiceBinderFactory create(BackupModule module,
            Provider<BackupServiceBinderImpl> backupServiceBinderProvider) {
        return new BackupModule_ProvideBackupServiceBinderFactory(module, backupServiceBinderProvider);
    }

    public static BackupServiceBinder provideBackupServiceBinder(BackupModule instance,
            BackupServiceBinderImpl backupServiceBinderImpl) {
        // A null result raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideBackupServiceBinder(backupServiceBinderImpl));
    }
}
