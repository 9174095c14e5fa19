/*
 * Dagger factory that builds a PairTask from the StoreHandle made by ControllerFactory and the
 * ToolIcons made by TransferFactory, in that order.
 */
package app.transfer;

import dagger.internal.Factory;

public final class PairFactory implements Factory {
    private final javax.inject.Provider firstProvider;
    private final javax.inject.Provider secondProvider;

    public PairFactory(javax.inject.Provider provider, javax.inject.Provider provider2) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    public static PairFactory create(javax.inject.Provider provider, javax.inject.Provider provider2) {
        return new PairFactory(provider, provider2);
    }

    public static PairTask newInstance(StoreHandle connectionState, ToolIcons state) {
        return new PairTask(connectionState, state);
    }

    @Override
    public PairTask get() {
        // Queries both providers and creates a new PairTask on every call.
        return newInstance((StoreHandle) firstProvider.get(), (ToolIcons) secondProvider.get());
    }
}
