/*
 * Supplies DeviceNameProvider by calling UtilsModule.provideDeviceNameProvider, which takes no
 * inputs. The module marks that method @Singleton, but get() here calls the module every time, so
 * sharing one instance depends on how the component wraps this factory.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.device_info.DeviceNameProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_ProvideDeviceNameProviderFactory implements Factory<DeviceNameProvider> {
    private final UtilsModule module;

    public UtilsModule_ProvideDeviceNameProviderFactory(UtilsModule module) {
        this.module = module;
    }

    @Override
    public DeviceNameProvider get() {
        return provideDeviceNameProvider(module);
    }

    public static UtilsModule_ProvideDeviceNameProviderFactory create(UtilsModule module) {
        return new UtilsModule_ProvideDeviceNameProviderFactory(module);
    }

    public static DeviceNameProvider provideDeviceNameProvider(UtilsModule instance) {
        // Null from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideDeviceNameProvider());
    }
}
