/*
 * Binds DeviceUidProviderImpl to the DeviceUidProvider interface through
 * BackupModule.provideDeviceUidProvider. The implementation type is also produced by
 * BackupModule.provideDeviceUidProviderImpl, which the ImplFactory calls with no dependencies.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.syvera.general.device_uid_provider.DeviceUidProvider;
import com.syvera.general.device_uid_provider.DeviceUidProviderImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackupModule_ProvideDeviceUidProviderFactory implements Factory<DeviceUidProvider> {
    private final BackupModule module;

    /**
     * Resolved only when get is called.
     */
    private final Provider<DeviceUidProviderImpl> deviceUidProvider;

    public BackupModule_ProvideDeviceUidProviderFactory(
            BackupModule module,
            Provider<DeviceUidProviderImpl> deviceUidProvider) {
        this.module = module;
        this.deviceUidProvider = deviceUidProvider;
    }

    @Override
    public DeviceUidProvider get() {
        // Fetches the implementation on each call; no instance is kept here.
        return provideDeviceUidProvider(module, deviceUidProvider.get());
    }

    public static BackupModule_ProvideDeviceUidProviderFactory create(BackupModule module,
            Provider<DeviceUidProviderImpl> deviceUidProvider) {
        return new BackupModule_ProvideDeviceUidProviderFactory(module, deviceUidProvider);
    }

    public static DeviceUidProvider provideDeviceUidProvider(BackupModule instance,
            DeviceUidProviderImpl deviceUidProviderImpl) {
        // A null from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideDeviceUidProvider(deviceUidProviderImpl));
    }
}
