/*
 * Factory that makes a StartupGate from a SyncController taken from a single provider. Each get
 * queries the provider and builds a new gate, while newInstance builds one from a controller
 * already at hand.
 */
package app.license;

import dagger.internal.Factory;

import app.sync3.SyncController;

public final class SimpleProvider implements Factory {
    private final javax.inject.Provider sourceProvider;

    public SimpleProvider(javax.inject.Provider sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static SimpleProvider create(javax.inject.Provider sourceProvider) {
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
