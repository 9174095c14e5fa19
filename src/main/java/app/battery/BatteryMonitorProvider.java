package app.battery;

import Ap.e_2;

/**
 * Builds a MemoryStateMonitor; the first provider must yield a CacheTrimmer and the second a
 * MemoryStateInfo.
 */
public final class BatteryMonitorProvider implements e_2 {
    private final Qr.a_2 cacheTrimmerProvider;
    private final Qr.a_2 memoryStateInfoProvider;

    public BatteryMonitorProvider(Qr.a_2 provider, Qr.a_2 provider2) {
        this.cacheTrimmerProvider = provider;
        this.memoryStateInfoProvider = provider2;
    }

    public static BatteryMonitorProvider of(Qr.a_2 provider, Qr.a_2 provider2) {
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
