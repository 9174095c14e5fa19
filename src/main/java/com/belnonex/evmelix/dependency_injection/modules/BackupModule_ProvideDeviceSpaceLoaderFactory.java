/*
 * Serves DeviceSpaceLoader, a general interface, backed by the app's DeviceSpaceLoaderImpl. get
 * fetches the implementation from its provider, and BackupModule.provideDeviceSpaceLoader returns
 * the value bound to the interface.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.syvera.general.DeviceSpaceLoader;
import com.belnonex.evmelix.backup.general.DeviceSpaceLoaderImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackupModule_ProvideDeviceSpaceLoaderFactory implements Factory<DeviceSpaceLoader> {
    private final BackupModule module;

    /**
     * Held, not resolved, until get runs, so building the factory creates no loader.
     */
    private final Provider<DeviceSpaceLoaderImpl> deviceSpaceLoaderProvider;

    public BackupModule_ProvideDeviceSpaceLoaderFactory(BackupModule module,
            Provider<DeviceSpaceLoaderImpl> deviceSpaceLoaderProvider) {
        this.module = module;
        this.deviceSpaceLoaderProvider = deviceSpaceLoaderProvider;
    }

    @Override
    public DeviceSpaceLoader get() {
        // Goes through the static method so its null check always applies.
        return provideDeviceSpaceLoader(module, deviceSpaceLoaderProvider.get());
    }

    public static BackupModule_ProvideDeviceSpaceLoaderFactory create(BackupModule module,
            Provider<DeviceSpaceLoaderImpl> deviceSpaceLoaderProvider) {
        return new BackupModule_ProvideDeviceSpaceLoaderFactory(module, deviceSpaceLoaderProvider);
    }

    public static DeviceSpaceLoader provideDeviceSpaceLoader(BackupModule instance,
            DeviceSpaceLoaderImpl deviceSpaceLoader) {
        // A null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideDeviceSpaceLoader(deviceSpaceLoader));
    }
}
