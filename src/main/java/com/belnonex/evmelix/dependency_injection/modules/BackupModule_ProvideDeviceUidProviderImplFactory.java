/*
 * Produces DeviceUidProviderImpl directly from BackupModule.provideDeviceUidProviderImpl. That
 * method takes no arguments, so this factory holds only the module and no providers.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.syvera.general.device_uid_provider.DeviceUidProviderImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BackupModule_ProvideDeviceUidProviderImplFactory implements Factory<DeviceUidProviderImpl> {
    private final BackupModule module;

    public BackupModule_ProvideDeviceUidProviderImplFactory(BackupModule module) {
        this.module = module;
    }

    @Override
    public DeviceUidProviderImpl get() {
        // Each call invokes the module method again; whether that returns a new object depends on
        // the module.
        return provideDeviceUidProviderImpl(module);
    }

    public static BackupModule_ProvideDeviceUidProviderImplFactory create(BackupModule module) {
        return new BackupModule_ProvideDeviceUidProviderImplFactory(module);
    }

    public static DeviceUidProviderImpl provideDeviceUidProviderImpl(BackupModule instance) {
        // A null return throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideDeviceUidProviderImpl());
    }
}
