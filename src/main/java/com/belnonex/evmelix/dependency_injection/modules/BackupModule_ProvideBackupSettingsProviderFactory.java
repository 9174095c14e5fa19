/*
 * Maps the Evmelix default settings implementation onto the BackupSettingsProvider type through
 * BackupModule.provideBackupSettingsProvider. get fetches the default from its provider, and the
 * static method adds the null check.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.syvera.backup_settings.BackupSettingsProvider;
import com.belnonex.evmelix.backup.backup_settings.EvmelixDefaultBackupSettingsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that serves EvmelixDefaultBackupSettingsProvider as the general
 * BackupSettingsProvider interface. Anything injecting BackupSettingsProvider, such as the
 * settings model factory, receives what this module method returns.
 */
public final class BackupModule_ProvideBackupSettingsProviderFactory implements Factory<BackupSettingsProvider> {
    private final BackupModule module;

    /**
     * Held unresolved; the default implementation is obtained only when get runs.
     */
    private final Provider<EvmelixDefaultBackupSettingsProvider> defaultBackupSettingsProvider;

    public BackupModule_ProvideBackupSettingsProviderFactory(
            BackupModule module,
            Provider<EvmelixDefaultBackupSettingsProvider> defaultBackupSettingsProvider) {
        this.module = module;
        this.defaultBackupSettingsProvider = defaultBackupSettingsProvider;
    }

    @Override
    public BackupSettingsProvider get() {
        // No value is stored, so each call repeats the lookup and the module call; any reuse comes
        // from the provider if it scopes the value.
        return provideBackupSettingsProvider(module, defaultBackupSettingsProvider.get());
    }

    public static BackupModule_ProvideBackupSettingsProviderFactory create(BackupModule module,
            Provider<EvmelixDefaultBackupSettingsProvider> defaultBackupSettingsProvider) {
        return new BackupModule_ProvideBackupSettingsProviderFactory(module, defaultBackupSettingsProvider);
    }

    public static BackupSettingsProvider provideBackupSettingsProvider(BackupModule instance,
            EvmelixDefaultBackupSettingsProvider defaultSettingsProvider) {
        // Whatever the module returns for the default is served as long as it is not null; a null
        // throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideBackupSettingsProvider(defaultSettingsProvider));
    }
}
