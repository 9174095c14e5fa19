/*
 * Serves the general ConnectionInfoProvider interface from the app's ConnectionInfoProviderImpl
 * through BackupModule.provideConnectionInfoProvider. ConnectionInfoProvider is also an argument
 * of the BackupSdkModelImpl factory, so this binding's type feeds into the core backup model.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.syvera.general.connection_info.ConnectionInfoProvider;
import com.belnonex.evmelix.backup.general.connection_info.ConnectionInfoProviderImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackupModule_ProvideConnectionInfoProviderFactory implements Factory<ConnectionInfoProvider> {
    private final BackupModule module;

    /**
     * Provider for the concrete class; only get resolves it.
     */
    private final Provider<ConnectionInfoProviderImpl> connectionInfoProvider;

    public BackupModule_ProvideConnectionInfoProviderFactory(BackupModule module,
            Provider<ConnectionInfoProviderImpl> connectionInfoProvider) {
        this.module = module;
        this.connectionInfoProvider = connectionInfoProvider;
    }

    @Override
    public ConnectionInfoProvider get() {
        // Each call looks the implementation up again; the factory caches nothing.
        return provideConnectionInfoProvider(module, connectionInfoProvider.get());
    }

    public static BackupModule_ProvideConnectionInfoProviderFactory create(BackupModule module,
            Provider<ConnectionInfoProviderImpl> connectionInfoProvider) {
        return new BackupModule_ProvideConnectionInfoProviderFactory(module, connectionInfoProvider);
    }

    public static ConnectionInfoProvider provideConnectionInfoProvider(BackupModule instance,
            ConnectionInfoProviderImpl connectionInfoProvider) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideConnectionInfoProvider(connectionInfoProvider));
    }
}
