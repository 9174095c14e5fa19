/*
 * Dagger factory producing a MemoryStateMonitor from a CacheTrimmer and a MemoryStateInfo pulled
 * from two raw providers; get() resolves both on every call and hands them to create.
 */
package app.battery;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BatteryMonitorProvider implements Factory {
    private final Provider cacheTrimmerProvider;
    private final Provider memoryStateInfoProvider;

    public BatteryMonitorProvider(Provider cacheTrimmerProvider, Provider memoryStateInfoProvider) {
        this.cacheTrimmerProvider = cacheTrimmerProvider;
        this.memoryStateInfoProvider = memoryStateInfoProvider;
    }

    public static BatteryMonitorProvider of(Provider cacheTrimmerProvider, Provider memoryStateInfoProvider) {
        return new BatteryMonitorProvider(cacheTrimmerProvider, memoryStateInfoProvider);
    }

    /**
     * Static path that needs no provider, usable when both dependencies are already at hand; it
     * always constructs a new monitor.
     */
    public static MemoryStateMonitor create(CacheTrimmer cacheTrimmer, MemoryStateInfo memoryStateInfo) {
        return new MemoryStateMonitor(cacheTrimmer, memoryStateInfo);
    }

    @Override
    public MemoryStateMonitor get() {
        return create((CacheTrimmer) cacheTrimmerProvider.get(), (MemoryStateInfo) memoryStateInfoProvider.get());
    }
}
