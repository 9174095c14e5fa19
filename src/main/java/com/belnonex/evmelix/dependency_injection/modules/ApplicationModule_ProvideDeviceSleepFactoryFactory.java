/*
 * Supplies a DeviceSleepFactory by asking the stored ApplicationModule for one on every get()
 * call, with no other dependencies. The static create and provide methods let callers build the
 * factory or obtain the value without an instance.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.device_sleep.DeviceSleepFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideDeviceSleepFactoryFactory implements Factory<DeviceSleepFactory> {

    private final ApplicationModule module;

    public ApplicationModule_ProvideDeviceSleepFactoryFactory(final ApplicationModule aModule) {
        module = aModule;
    }

    @Override
    public DeviceSleepFactory get() {
        return provideDeviceSleepFactory(module);
    }

    public static ApplicationModule_ProvideDeviceSleepFactoryFactory create(final ApplicationModule aModule) {
        return new ApplicationModule_ProvideDeviceSleepFactoryFactory(aModule);
    }

    public static DeviceSleepFactory provideDeviceSleepFactory(final ApplicationModule aModule) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so callers never receive null.
        return Preconditions.checkNotNullFromProvides(aModule.provideDeviceSleepFactory());
    }
}
