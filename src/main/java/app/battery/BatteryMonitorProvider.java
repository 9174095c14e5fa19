package app.battery;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a MemoryStateMonitor; the first provider must yield a CacheTrimmer and the second a
 * MemoryStateInfo.
 */
public final class BatteryMonitorProvider implements Factory {
    private final Provider cacheTrimmerProvider;
    private final Provider memoryStateInfoProvider;

    public BatteryMonitorProvider(Provider provider, Provider provider2) {
        this.cacheTrimmerProvider = provider;
        this.memoryStateInfoProvider = provider2;
    }

    public static BatteryMonitorProvider of(Provider provider, Provider provider2) {
        return new BatteryMonitorProvider(provider, provider2);
    }

    public static MemoryStateMonitor create(CacheTrimmer cacheTrimmer, MemoryStateInfo memoryStateInfo) {
        return new MemoryStateMonitor(cacheTrimmer, memoryStateInfo);
    }

    @Override
    public MemoryStateMonitor get() {
        // Creates a new monitor on each call, from whatever the two providers return.
        return create((CacheTrimmer) cacheTrimmerProvider.get(), (MemoryStateInfo) memoryStateInfoProvider.get());
    }
}
