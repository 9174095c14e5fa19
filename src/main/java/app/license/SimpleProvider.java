package app.license;

import binding.InstanceFactory;

import app.sync3.SyncController;

/**
 * Injection factory for StartupGate. Every get() creates a new gate around the SyncController the
 * provider returns at that moment.
 */
public final class SimpleProvider implements InstanceFactory {
    private final inject.Provider sourceProvider;

    public SimpleProvider(inject.Provider sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static SimpleProvider create(inject.Provider sourceProvider) {
        return new SimpleProvider(sourceProvider);
    }

    public static StartupGate newInstance(SyncController sync) {
        return new StartupGate(sync);
    }

    @Override
    public StartupGate get() {
        return newInstance((SyncController) this.sourceProvider.get());
    }
}
