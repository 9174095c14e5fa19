/*
 * Serves BatteryLevelProvider, a general interface, using the app's BatteryLevelProviderImpl. get
 * pulls the implementation from its provider and passes it to
 * BackupModule.provideBatteryLevelProvider.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.syvera.general.BatteryLevelProvider;
import com.belnonex.evmelix.backup.general.BatteryLevelProviderImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackupModule_ProvideBatteryLevelProviderFactory implements Factory<BatteryLevelProvider> {
    private final BackupModule module;

    /**
     * Resolved on each get call rather than when the factory is constructed.
     */
    private final Provider<BatteryLevelProviderImpl> batteryLevelProvider;

    public BackupModule_ProvideBatteryLevelProviderFactory(BackupModule module,
            Provider<BatteryLevelProviderImpl> batteryLevelProvider) {
        this.module = module;
        this.batteryLevelProvider = batteryLevelProvider;
    }

    @Override
    public BatteryLevelProvider get() {
        // Nothing is cached, so every call repeats both the provider lookup and the module call.
        return provideBatteryLevelProvider(module, batteryLevelProvider.get());
    }

    public static BackupModule_ProvideBatteryLevelProviderFactory create(BackupModule module,
            Provider<BatteryLevelProviderImpl> batteryLevelProvider) {
        // Takes the same two arguments as the constructor, in the same order.
        return new BackupModule_ProvideBatteryLevelProviderFactory(module, batteryLevelProvider);
    }

    public static BatteryLevelProvider provideBatteryLevelProvider(BackupModule instance,
            BatteryLevelProviderImpl batteryLevelProvider) {
        // Throws NullPointerException if the module yields null, so injection sites never receive
        // null.
        return Preconditions.checkNotNullFromProvides(instance.provideBatteryLevelProvider(batteryLevelProvider));
    }
}
