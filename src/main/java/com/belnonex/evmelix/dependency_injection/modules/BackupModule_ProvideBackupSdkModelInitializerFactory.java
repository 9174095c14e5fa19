/*
 * Exposes BackupSdkModelInitializerImpl as the BackupSdkModelInitializer interface, so callers
 * depend only on the interface. get draws an implementation from its provider and passes it
 * through BackupModule.provideBackupSdkModelInitializer.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.backup.BackupSdkModelInitializer;
import com.belnonex.evmelix.backup.BackupSdkModelInitializerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackupModule_ProvideBackupSdkModelInitializerFactory implements Factory<BackupSdkModelInitializer> {
    private final BackupModule module;

    /**
     * Supplies the concrete initializer; it is resolved only when get is called, not when the
     * factory is built.
     */
    private final Provider<BackupSdkModelInitializerImpl> backupSdkModelInitializerProvider;

    public BackupModule_ProvideBackupSdkModelInitializerFactory(
            BackupModule module,
            Provider<BackupSdkModelInitializerImpl> backupSdkModelInitializerProvider) {
        this.module = module;
        this.backupSdkModelInitializerProvider = backupSdkModelInitializerProvider;
    }

    @Override
    public BackupSdkModelInitializer get() {
        // Nothing is cached here, so repeated calls repeat both the provider lookup and the module
        // call.
        return provideBackupSdkModelInitializer(module, backupSdkModelInitializerProvider.get());
    }

    public static BackupModule_ProvideBackupSdkModelInitializerFactory create(BackupModule module,
            Provider<BackupSdkModelInitializerImpl> backupSdkModelInitializerProvider) {
        return new BackupModule_ProvideBackupSdkModelInitializerFactory(module, backupSdkModelInitializerProvider);
    }

    public static BackupSdkModelInitializer provideBackupSdkModelInitializer(BackupModule instance,
            BackupSdkModelInitializerImpl backupSdkModelInitializer) {
        // A null from the module method ends in NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideBackupSdkModelInitializer(backupSdkModelInitializer));
    }
}
